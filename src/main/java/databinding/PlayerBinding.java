/*
 * Eight untyped slots, a to h, are sorted into named fields by kind, so one constructor builds the
 * binding for three screens. Fields that belong to other kinds stay null, and callers cast each
 * field to its real view type.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by three screens; kind tells which views the eight slots hold:
 * 8 the category list (CategoryActivity), 9 the video player (VideoPlayer), 10 a short video
 * page (ShortVideoFragment).
 */
public final class PlayerBinding {
    public final ConstraintLayout root;
    public final int kind;

    // kind 9 and 10
    public Object downloadButton;
    public Object playerView;
    public Object shareButton;
    public Object statusButton;
    public Object storyButton;
    // kind 9
    public Object deleteButton;
    public Object videoLayout;
    /** The download, share, story and status buttons, in the order of VideoOptionListener's modes. */
    public Object firstButton;
    public Object secondButton;
    public Object thirdButton;
    public Object fourthButton;
    // kind 10
    public Object backButton;
    public Object titleView;
    public Object thumbnailView;
    // kind 8
    public Object swipeView;
    public Object listView;
    public Object noVideosImage;
    public Object noNetImage;
    public Object noNetLinear;
    public Object noNetText;
    public Object noVideosLayout;
    public Object noVideosText;

    public PlayerBinding(ConstraintLayout root, Object a, Object b, Object c, Object d, Object e, Object f,
                         Object g, Object h, int kind) {
        this.root = root;
        this.kind = kind;
        // Kind 8 uses all eight slots, kind 9 ignores a, and every other kind takes the short-page
        // layout.
        switch (kind) {
            case 8:
                swipeView = a;
                listView = b;
                noVideosImage = c;
                noNetImage = d;
                noNetLinear = e;
                noNetText = f;
                noVideosLayout = g;
                noVideosText = h;
                break;
            case 9:
                deleteButton = b;
                downloadButton = c;
                playerView = d;
                shareButton = e;
                statusButton = f;
                storyButton = g;
                videoLayout = h;
                // The four aliases point to views already stored: first is c (download), second is
                // e (share), third is g (story), fourth is f (status). Example: fourthButton and
                // statusButton are the same view.
                firstButton = c;
                secondButton = e;
                thirdButton = g;
                fourthButton = f;
                break;
            // The default branch also catches any kind other than 10, so an unknown kind gets the
            // short-page mapping instead of an error.
            default:
                backButton = a;
                downloadButton = b;
                titleView = c;
                playerView = d;
                shareButton = e;
                statusButton = f;
                storyButton = g;
                thumbnailView = h;
                break;
        }
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
