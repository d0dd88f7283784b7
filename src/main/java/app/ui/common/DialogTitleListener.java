package app.ui.common;

/**
 * Implemented by screens that show or hide a loading indicator with a title.
 */
public interface DialogTitleListener {
    void updateTitle(String withTitle, boolean visible);

}
