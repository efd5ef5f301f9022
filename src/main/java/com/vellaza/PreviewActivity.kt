/*
 * Hosts a pager with one WallpaperPreviewFragment per wallpaper from the intent. It moves the
 * pager whenever the shared view model's state names a page.
 */
package com.vellaza

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenneza.vellaza.R
import com.vellaza.core.models.Wallpaper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the wallpapers of its intent ([EXTRA_WALLPAPERS]) one a page, opening at
 * [EXTRA_POSITION]; reached through ApplicationBase.getPreviewIntent.
 */
class PreviewActivity : AppCompatActivity() {

    private val actionSharedViewModel: ActionSharedViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A missing extra gives an empty list and so an empty pager.
        val wallpapers = intent.getParcelableArrayListExtra<Wallpaper>(EXTRA_WALLPAPERS).orEmpty()
        val pager = findViewById<ViewPager>(R.id.pager)
        // Only the visible page is resumed; the pages beside it stay started.
        pager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = wallpapers.size

            // The label is 1-based: position 0 is labelled "1".
            override fun getItem(position: Int): Fragment =
                WallpaperPreviewFragment.newInstance(wallpapers[position], "${position + 1}")
        }
        // This runs only on a fresh start; after recreation the pager restores the position it
        // saved.
        if (savedInstanceState == null) {
            pager.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)
        }
        // Pages are 1-based, so page 3 selects item 2. The initial state's null page leaves the
        // pager where it is.
        actionSharedViewModel.bindState { it }.observe(this) { state ->
            state.page?.let { pager.currentItem = it - 1 }
        }
    }

    companion object {
        const val EXTRA_WALLPAPERS = "wallpapers"
        const val EXTRA_POSITION = "position"
    }
}
