/*
 * Creates its presenter in initialize and binds the card's inner layout in onViewCreated. The
 * picker opens from either image, and its result, once decoded and scaled, is shown on the card
 * and handed to the presenter as two ParseFiles. The presenter calls back onFormDataChanged, which
 * reports the card's state to the listener, and calls setPictureError when validate finds a
 * required card empty.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.picture

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSelectImageFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.databinding.IncludeRequiredCardPictureBinding
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.show
import com.parse.ParseFile

/**
 * The picture card of the apply flow: the candidate picks an image, shown on the card; the picture and its thumbnail
 * are stored as the profile picture when the cards are saved.
 */
class RequiredCardsPictureFragment : RequiredCardsBaseFragment(), RequiredCardValidation {

    private lateinit var binding: IncludeRequiredCardPictureBinding

    override fun initialize() {
        // The presenter's init already calls onFormDataChanged; if no listener is set yet, that
        // report is dropped.
        cardPresenter = RequiredCardsPicturePresenter(this, section)
    }

    override fun getPresenter(): RequiredCardsPicturePresenter = cardPresenter as RequiredCardsPicturePresenter

    override fun getCardCompletedData(): RequiredCardCompleted = getPresenter().getCardCompletedData()

    override fun getInternalLayout(): Int = R.layout.include_required_card_picture

    override fun getAlternateTextCard(): String = "addPicture"

    override fun getAlternateTextTarget(): String = "noPicture"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IncludeRequiredCardPictureBinding.bind(view.findViewById<ViewGroup>(R.id.flRequiredCardSectionInternalContainer).getChildAt(0))
        // The card starts with only the add button: no picture and no error.
        binding.ivPicture.hide()
        binding.tvPictureError.hide()
        binding.ivAddPicture.setOnClickListener { pickPicture() }
        // Tapping the shown picture opens the picker again, so a pick can be replaced.
        binding.ivPicture.setOnClickListener { pickPicture() }
    }

    private fun pickPicture() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(Intent.createChooser(intent, getString(R.string.required_card_picture_pick)), REQUEST_CODE_PICTURE)
    }

    /** The picked image, as large as 1024 px and as a 200 px thumbnail. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other requests, cancels and answers with no uri leave the card unchanged.
        if (requestCode != REQUEST_CODE_PICTURE || resultCode != Activity.RESULT_OK || uri == null) return
        // A stream that cannot be opened, or an image BitmapFactory cannot decode, also returns
        // here; use closes the stream either way.
        val picked = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        val picture = BaseSelectImageFragment.scaled(picked, 1024)
        binding.ivPicture.setImageBitmap(picture)
        binding.ivPicture.show()
        binding.ivAddPicture.hide()
        // A pick clears any earlier picture error.
        binding.tvPictureError.hide()
        // The thumbnail is scaled from the already scaled picture, not from the original.
        getPresenter().onPicturePicked(ParseFile("picture.jpg", BaseSelectImageFragment.jpeg(picture)),
            ParseFile("thumbnail.jpg", BaseSelectImageFragment.jpeg(BaseSelectImageFragment.scaled(picture, 200))))
    }

    fun onFormDataChanged(completeCardData: RequiredCardCompleted) {
        onCardMandatoryFieldsStateChanged?.onCardMandatoryFieldsFilled(completeCardData.isDataValid, completeCardData)
    }

    fun setPictureError() = showError(getString(R.string.required_card_picture_required))

    /**
     * validatePicture raises setPictureError itself when a required card has no picture.
     */
    override fun validate(): Boolean = getPresenter().validatePicture()

    /**
     * Shows setPictureError's text, among others, in tvPictureError.
     */
    override fun showError(error: String) {
        binding.tvPictureError.text = error
        binding.tvPictureError.show()
    }

    companion object {
        private const val REQUEST_CODE_PICTURE = 1215

        fun newInstance(section: InterstitialOnApplySection): RequiredCardsPictureFragment =
            RequiredCardsPictureFragment().apply {
                arguments = Bundle().apply { putParcelable("section", section) }
            }
    }
}
