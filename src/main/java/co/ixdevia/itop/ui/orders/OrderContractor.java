/*
 * A one-method callback contract whose implementers define increaseApplicantsCount.
 */
package co.ixdevia.itop.ui.orders;

public interface OrderContractor {
   void increaseApplicantsCount();

}
