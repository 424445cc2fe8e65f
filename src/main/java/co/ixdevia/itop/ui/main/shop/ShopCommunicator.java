package co.ixdevia.itop.ui.main.shop;

import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;

public interface ShopCommunicator {
    void getSelectedService(ServiceField service);

}
