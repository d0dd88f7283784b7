package app.ui.common;

/**
 * Implemented by screens that show or hide a loading indicator with a title.
 */
public interface DialogTitleListener {
    void updateTitle(String withTitle, boolean visible);

    /** The loading dialog itself; screens that host none hand it on to updateTitle. */
    default void showLoading(String withTitle, boolean cancelable) {
        updateTitle(withTitle, cancelable);
    }

}
