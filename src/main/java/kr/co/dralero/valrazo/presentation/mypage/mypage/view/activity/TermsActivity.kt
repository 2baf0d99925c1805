/*
 * Shows the terms of service and the privacy information as two swipeable tabs under a titled
 * toolbar. onCreate sets up the toolbar, fills the ViewPager with a TermsFragment page and a
 * PrivacyFragment page, each given a string-resource title, and then attaches the TabLayout to
 * that pager.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TermsBinding
import kr.co.dralero.valrazo.presentation.common.adapter.TabPagerAdapter
import kr.co.dralero.valrazo.presentation.mypage.mypage.PrivacyFragment
import kr.co.dralero.valrazo.presentation.mypage.mypage.TermsFragment
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import resources.StringResources

@AndroidEntryPoint
class TermsActivity : Hilt_TermsActivity()
{
    private val binding: TermsBinding by lazy { TermsBinding.inflate(layoutInflater) }

    private fun setupPager(viewPager: ViewPager) {
        // The pages are managed by supportFragmentManager, and the order of addFragment sets the
        // tab order: terms first, then privacy.
        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(TermsFragment(), getString(StringResources.terms))
        adapter.addFragment(PrivacyFragment(), getString(StringResources.handle_privacy_informations))
        viewPager.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()

        binding.toolbar.setUp()
        binding.toolbar.setTitle(StringResources.terms)

        setupPager(binding.viewpager)
        // Called after setupPager so the pager already has its adapter when the tabs are built
        // from it.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar.toolbar
    }
}
