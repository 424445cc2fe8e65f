/*
 * Declares three callbacks, each taking nullable string ids, for implementers to handle.
 */
package co.ixdevia.itop.ui.main.profile

interface ProfileContractor {


    fun goToProfile(profile_id:String?)
    fun getPostDetails(id:String?,isVideo:Boolean)
    fun reportMemberLis(post_id:String?,disLike:String?,isOn:String?)

}
