/*
 * Declares the contract between the promotion presenter and its screens: one presenter interface
 * for requests and three view interfaces that receive the results. The posts list view receives
 * pages of promoted posts or a failure and opens details by id. The setup view receives packages,
 * payment methods and the chosen method, and can close its activity. The details view receives one
 * promotion's data.
 */
package co.ixdevia.itop.ui.promotion;

import co.ixdevia.itop.data.Remote.Models.PromotedPosts.Datum;
import co.ixdevia.itop.data.Remote.Models.PromotionDetails.Data;

import java.util.List;

public interface PromotionContractor {

    interface presenter{
        /**
         * offSet is the index of the first post to fetch; the posts fragment passes 0 first and
         * then steps by 7.
         */
        void getPromotedPosts(int offSet);
        void getPackages(String id);
        void getPaymentWays();
        void promotePost(String forWhom, String promotingType, String deviceType, String postId, String packageId, co.ixdevia.itop.data.Remote.Models.PaymentPackages.Datum selectedMethod);
        void cancelPromotion(String promotionId);
        void getPromotionDetails(String promotionId);
        void sendFawryInfo(String userName, String userAddress, String userPhone, String price, String promotionId, String selectedPackage);
    }
    interface PromotedPostsView{
        void setPosts(List<Datum> data);
        void postsFailed();
        void navigateToDetails(String promotionId);
    }
    interface setupView{
        void setPackages(List<co.ixdevia.itop.data.Remote.Models.PaymentPackages.Datum> data);
        void setPaymentWays(List<co.ixdevia.itop.data.Remote.Models.PaymentWays.Datum> data);
        void showDialog();
        void setSelectedMethod(co.ixdevia.itop.data.Remote.Models.PaymentWays.Datum selectedMethod);
        void finishPromotionActivity();
    }
    interface detailsView{
        void setPromotionData(Data data);
    }
}
