/*
 * Shows the hidden-media albums as a two-column grid with a search box, a per-album option popup
 * and rename and delete dialogs. Search text is normalized and sent as a SearchAlbumEvent to the
 * activity-scoped VaultViewModel. Its albums LiveData comes back to an observer that mixes in
 * native ads and fills VaultAlbumAdapter. Album taps and page switches go to the host through
 * pageListener, which is set only in onAttach. Every adapter and listener call uses a safe call,
 * so it does nothing before initData or when the host lacks the interface.
 */
package com.wz.studio.features.hidephotoandvideo.page

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.ads.native_ad.NativeAdViewModel
import com.wz.studio.appconfig.AdsConfig
import com.wz.studio.appconfig.ads.AdsProvider
import com.wz.studio.codehelper.createGridLayoutManager
import com.wz.studio.codehelper.normalize
import com.wz.studio.databinding.FragmentVaultAlbumBinding
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.dialog.DeleteVaultAlbumDialog
import com.wz.studio.features.dialog.NewAlbumDialog
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import com.wz.studio.features.hidephotoandvideo.adapter.VaultAlbumAdapter
import com.wz.studio.features.hidephotoandvideo.event.DeleteAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.SearchAlbumEvent
import com.wz.studio.features.hidephotoandvideo.listener.VaultPageListener
import com.wz.studio.features.popup.PopupOptionAdapter
import com.wz.studio.features.popup.PopupProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VaultAlbumFragment : Hilt_VaultAlbumFragment<FragmentVaultAlbumBinding>(),
    NewAlbumDialog.NewAlbumDialogListener, DeleteVaultAlbumDialog.DeleteVaultAlbumDialogListener {

    /**
     * Scoped to the host activity, so this page shares its album list and its page events with the
     * other pages of that activity; events carrying 2 are the ones this page reacts to.
     */
    private val vaultViewModel by activityViewModels<VaultViewModel>()
    /**
     * Scoped to this fragment alone, so each instance loads its own native ad.
     */
    private val nativeAdViewModel by viewModels<NativeAdViewModel>()
    @Inject
    lateinit var sharedPref: SharedPref
    @Inject
    lateinit var adsSharedPref: AdsSharedPref
    private var albumAdapter: VaultAlbumAdapter? = null
    private var pageListener: VaultPageListener? = null
    /**
     * Placement key handed to AdsConfig.isNativeEnabled to decide whether ads are mixed into the
     * grid.
     */
    private val adsPlacement = "vault_album"

    override fun inflateBinding(): FragmentVaultAlbumBinding {
        val view = layoutInflater.inflate(R.layout.fragment_vault_album, null, false)
        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.edtSearch
        val edtSearch = ViewBindings.findChildViewById<EditText>(view, R.id.edtSearch)
        if (edtSearch != null) {
            missingId = R.id.layoutContent
            val layoutContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutContent)
            if (layoutContent != null) {
                missingId = R.id.layoutEmpty
                val layoutEmpty = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutEmpty)
                if (layoutEmpty != null) {
                    missingId = R.id.layoutSearch
                    // layoutSearch and tvNoData are only checked for presence; the binding
                    // constructor does not receive them.
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.layoutSearch) != null) {
                        missingId = R.id.rcvAlbum
                        val rcvAlbum = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvAlbum)
                        if (rcvAlbum != null) {
                            missingId = R.id.tvNoData
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvNoData) != null) {
                                // The cast requires the layout root to be a ConstraintLayout,
                                // otherwise it throws ClassCastException instead of the
                                // missing-view error.
                                return FragmentVaultAlbumBinding(
                                    view as ConstraintLayout,
                                    edtSearch,
                                    layoutContent,
                                    layoutEmpty,
                                    rcvAlbum
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed, so if rcvAlbum is absent the
        // message names rcvAlbum.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData(view: View, bundle: Bundle?) {
        super.initData(view, bundle)

        nativeAdViewModel.loadNativeAd()

        albumAdapter = VaultAlbumAdapter(false)
        binding.rcvAlbum.adapter = albumAdapter

        // Action on an album opens page 2 and passes the album as the third argument;
        // openPageEvent below opens the same page with null there.
        albumAdapter?.onAlbumAction = {
            pageListener?.openPage(2, null, it)
        }

        albumAdapter?.onItemClick = {
            pageListener?.onAlbumSelected(it)
        }

        // Each tap on an album's more button inflates a new popup and shows it as a dropdown under
        // the tapped view; the popup is focusable because the fourth constructor argument is true.
        albumAdapter?.onMoreClick = { album, view ->
            val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = layoutInflater.inflate(R.layout.layout_popup_option, null)

            if (popupView is CardView) {
                // The white background is applied only when the inflated root is a CardView.
                popupView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

            val rcvOption = popupView.findViewById<RecyclerView>(R.id.rcvOption)
            val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
            popupWindow.showAsDropDown(view)

            val adapter = PopupOptionAdapter(-1)
            rcvOption.adapter = adapter
            adapter.setData(null, PopupProvider.vaultAlbumOptions)
            adapter.onItemClick = {
                val popupValue = it.type
                if (popupValue == 4) {
                    // Type 4 reopens NewAlbumDialog with the album's current id and name. It is
                    // shown on childFragmentManager, so the dialog is a child of this fragment,
                    // which implements both dialog listener interfaces.
                    val dialog =
                        NewAlbumDialog.newInstance(album.albumId, album.albumName, true)
                    dialog.show(childFragmentManager, "NewAlbumDialog")
                } else if (popupValue == 5) {
                    val dialog =
                        DeleteVaultAlbumDialog.newInstance(album.albumId, album.albumName)
                    // Any type other than 4 or 5 opens nothing, but the popup is still dismissed
                    // below.
                    dialog.show(childFragmentManager, "DeleteVaultAlbumDialog")
                }

                popupWindow.dismiss()
            }
        }

    }

    override fun initListener() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, sending the normalized full text rather than the
                // changed part.
                vaultViewModel.onEvent(SearchAlbumEvent(s.toString().normalize()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun initObserver() {
        // With a non-empty list the content view replaces the empty view, and the list is passed
        // to AdsProvider.insertNativeAds together with the placement's enabled flag and the value
        // 6.
        vaultViewModel.albums.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                binding.layoutEmpty.visibility = View.GONE
                binding.layoutContent.visibility = View.VISIBLE
                val albums = AdsProvider.insertNativeAds(
                    list,
                    AdsConfig.isNativeEnabled(adsPlacement),
                    6
                )

                // The grid layout manager is rebuilt on every emission from the list that includes
                // any ads, with 2 columns.
                binding.rcvAlbum.layoutManager = requireContext().createGridLayoutManager(albums, 2)
                albumAdapter?.setData(null, albums)

            } else {
                // A null or empty list shows the empty view and clears the adapter with a fresh
                // empty list.
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.layoutContent.visibility = View.GONE
                albumAdapter?.setData(null, arrayListOf())
            }
        }

        vaultViewModel.refreshPageEvent.observe(this) {
            if (it == 2) {
                // A refresh for page 2 replays the text still in the search box, so reloaded
                // albums stay filtered the same way.
                vaultViewModel.onEvent(SearchAlbumEvent(binding.edtSearch.text.toString().normalize()))
            }
        }

        vaultViewModel.openPageEvent.observe(this) {
            if (it == 2) {
                pageListener?.openPage(2, null, null)
            }
        }

        vaultViewModel.albumChangedEvent.observe(this) {
            // Refreshes the adapter's current items without handing it a new list.
            albumAdapter?.refresh()
        }
    }

    override fun resetAdapter() {
        albumAdapter?.reset()
    }

    override fun onNewAlbumName(newName: String) {}

    override fun onDeleteAlbum(albumId: Int) {
        // Deletion is left to the view model; this fragment only forwards the album id received
        // from DeleteVaultAlbumDialog.
        vaultViewModel.onEvent(DeleteAlbumEvent(albumId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement VaultPageListener, the cast throws and is
        // caught, leaving pageListener null, so album taps and page opens do nothing.
        try {
            pageListener = context as VaultPageListener
        } catch (e: Exception) {
            // The host does not implement VaultPageListener
        }
    }

    override fun getPageName(): String {
        throw NullPointerException()
    }

    companion object

}
