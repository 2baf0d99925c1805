/*
 * Shows an option list popup for editing the profile photo and maps the tapped index to a Listener
 * call: 0 picks from the album, 1 takes a photo, 2 deletes. The popup dismisses itself after a tap
 * only while a listener is set; with a null listener taps do nothing and it stays open.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.app.Activity
import kr.co.dralero.valrazo.presentation.common.popup.OptionListPopup

class ProfilePhotoEditPopup(activity: Activity, private var listener: Listener?) :
    OptionListPopup(activity) {
    private val internalListener = object : OptionListPopup.OnItemClickListener {
        override fun onItemClick(popup: OptionListPopup, i: Int) {
            if (listener != null) {
                when (i) {
                    0 -> listener!!.onSelectFromAlbum()
                    1 -> listener!!.onTakePhoto()
                    2 -> listener!!.onDelete()
                }
                dismiss()
            }
        }
    }

    init {
        setTitleText("프로필 사진 수정")
        // The order of these entries must match the indices 0, 1 and 2 handled in
        // internalListener.
        val options = ArrayList<String>()
        options.add("사진 앨범에서 선택")
        options.add("직접 촬영")
        options.add("프로필 사진 삭제")
        setItems(options)
        setOnItemClickListener(internalListener)
    }

    interface Listener {
        fun onSelectFromAlbum()
        fun onTakePhoto()
        fun onDelete()
    }
}
