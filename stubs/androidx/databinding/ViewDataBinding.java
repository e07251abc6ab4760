// Stand-in for androidx data binding: no binding compiler runs here, so a binding holds just the root it was made for.
package androidx.databinding;

import android.view.View;

public class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
