/*
 * Gathers layout view ids under the names that the activities use, as constants in a class that
 * cannot be instantiated.
 */
package edit.password.management;

/**
 * The view ids that the activities look up by name.
 */
public final class ViewIds {
    /**
     * topBarId and topBar both hold R.id.topbar, so either name reaches the same view.
     */
    public static final int topBarId = R.id.topbar;
    public static final int topBar = R.id.topbar;
    public static final int nameId = R.id.name;
    public static final int nameLabelId = R.id.name_label;
    public static final int accountId = R.id.account;
    public static final int accountLabelId = R.id.account_label;
    public static final int passwordId = R.id.password;
    public static final int passwordLabelId = R.id.password_label;
    /**
     * buttonId and saveButton both hold R.id.save, the same view.
     */
    public static final int buttonId = R.id.save;
    public static final int imageButtonId = R.id.image;
    public static final int recyclerId = R.id.recycler;
    public static final int addButtonId = R.id.add;
    public static final int titleText = R.id.title_text;
    public static final int qrContainer = R.id.qr_container;
    public static final int qrImageLeft = R.id.qr_left;
    public static final int qrImageRight = R.id.qr_right;
    public static final int bannerContainer = R.id.bannerView;
    public static final int saveButton = R.id.save;

    /**
     * Private so the class only serves as a holder of constants.
     */
    private ViewIds() {
    }
}
