package androidx.lifecycle.runtime;

public final class R {
    private R() { }

    public static final class id {
        /** 2131362519 */
        public static final int view_tree_lifecycle_owner = 2131362519;

        private id() { }
    }
}
