/*
 * Callback through which a chosen service is passed out of the services list.
 */
package co.ixdevia.itop.ui.main.services;

import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;

public interface ServiceCommunicator {

    void getSelectedService(ServiceField serviceField);
}
