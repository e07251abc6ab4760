// Stand-in for androidx data binding: no binding compiler runs here, so a binding holds just the root it was made for.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        return (T) new ViewDataBinding(root);
    }
}
