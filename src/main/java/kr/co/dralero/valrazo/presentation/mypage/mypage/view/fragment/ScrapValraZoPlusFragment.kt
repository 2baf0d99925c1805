/*
 * Loads the member's scrapped contents once the view exists and shows them in a ListView. The
 * layout's empty view shows until an adapter with rows is set. The request runs on the io
 * scheduler and is handled on the main thread. Its subscription lives in a composite that is
 * cleared when the view goes, so no callback reaches a destroyed view.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Toast
import app.api.ApiClient
import app.navigation.CreateValraZoPlusContentIntent
import dagger.hilt.android.AndroidEntryPoint
import dao.UserDao
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.mypage.mypage.ScrapItemAdapter
import logging.AppLogger
import resources.R

/**
 * The member's scrapped beauty contents (`users/me/scrap/beautyon`), one row each; a row opens the
 * content. A guest (no user id) has no scraps to load.
 */
@AndroidEntryPoint
class ScrapValraZoPlusFragment : Hilt_ScrapValraZoPlusFragment() {

    @Inject
    lateinit var valraZoPlusContentIntent: CreateValraZoPlusContentIntent

    @Inject
    lateinit var userDao: UserDao

    private val disposables = CompositeDisposable()

    override fun getScreenName(): String = "scrap_hwahaeplus"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_scrap_hwahaeplus, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<ListView>(R.id.list_scrap_hwahaeplus)
        // Set before the guest return, so a guest, who never gets an adapter, sees the empty view
        // at once.
        listView.emptyView = view.findViewById(R.id.empty_scrap_hwahaeplus)
        if (userDao.getUser().userId.isEmpty()) return
        ApiClient.apiService().getScrapedBeautyOns()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                val items = answer.data.orEmpty()
                listView.adapter = ScrapItemAdapter(requireContext(), items)
                // The listener keeps this response's list, so a position indexes the same items
                // that the adapter shows.
                listView.setOnItemClickListener { _, _, position, _ ->
                    startActivity(valraZoPlusContentIntent.create(requireContext(), items[position].id))
                }
            }, {
                AppLogger.e(it)
                // A failed load leaves no adapter, so the empty view stays on screen next to the
                // toast.
                Toast.makeText(requireContext(), R.string.data_receive_fail, Toast.LENGTH_SHORT).show()
            })
            .let(disposables::add)
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the composite usable when the view is created again for the
        // same fragment.
        disposables.clear()
        super.onDestroyView()
    }
}
