/*
 * Navigation callbacks the settings fragment invokes on whatever supplies its communicator.
 */
package co.ixdevia.itop.ui.main.settings;

public interface SettingsContractor {
    void getMyNotificationS();
    void editeMyProfile();
    void customersOrders();
    void openMyProfile();
    void myOrderClicked();
    void promotedPosts();
}
