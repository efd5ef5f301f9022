/*
 * Shows the preview image of one wallpaper in a fragment built from a Wallpaper and an index
 * label. onViewCreated hands the wallpaper to a fragment-scoped view model, then runs the action
 * from prepareLoadImageAction, which loads a downscaled thumbnail from the current server through
 * Fresco. The Fresco listener drives the progress container: a submitted request shows it after
 * 400 ms, and success or failure hides it after the same delay. Tapping the index label opens
 * ChangePageDialog with a view model shared across the activity.
 */
package com.vellaza

import android.graphics.Point
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.vellaza.appcore.dagger.daggerAppComponent
import com.vellaza.appcore.getRotateAnimation
import com.vellaza.core.models.Wallpaper
import com.vellaza.singlewallpaper.SingleWallpaperViewModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenneza.vellaza.R
import com.fenneza.vellaza.databinding.FragmentWallpaperPreviewBinding
import com.obsavo.android.fragments.nonNull
import com.obsavo.android.fragments.parcelableArg
import com.obsavo.android.fragments.stringArg
import com.obsavo.android.hide
import com.obsavo.android.show
import com.obsavo.android.logic.actions.VisibilityChangeAction
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.fillers.ViewProvider
import com.obsavo.wallpaper_support.helpers.getRealDeviceSizeInPixels
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WallpaperPreviewFragment : BaseFragment() {
    /**
     * newInstance writes both arguments through their delegates, and onViewCreated reads them
     * back.
     */
    private var wallpaper: Wallpaper by nonNull(parcelableArg<Wallpaper>())
    private var elementIdx: String by nonNull(stringArg())
    /**
     * viewModel is scoped to this fragment, while sharedViewModel is scoped to the hosting
     * activity, so ChangePageDialog works with the same instance as the activity's other
     * fragments.
     */
    private val viewModel: SingleWallpaperViewModel by viewModel()
    private val actionSharedViewModel by sharedViewModel<ActionSharedViewModel>()
    private lateinit var binding: FragmentWallpaperPreviewBinding

    companion object {
        fun newInstance(wallpaper: Wallpaper, element: String): WallpaperPreviewFragment {
            return WallpaperPreviewFragment().also {
                it.wallpaper = wallpaper
                it.elementIdx = element
            }
        }
    }

    /**
     * measureScreen fills these, and they stay 0 if the fragment has no activity at that point.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWallpaperPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        daggerAppComponent.serversProvider.isDownloadEnabled()
        viewModel.wallpaper = wallpaper
        // The wallpaper is set on the view model before the Loaded event is dispatched through its
        // invoke operator.
        viewModel(SingleWallpaperViewModel.MainEvent.Loaded(wallpaper))
        // The views are passed as lookups rather than as resolved references, and execute starts
        // the load for this wallpaper.
        prepareLoadImageAction(
            draweeView = { view.findViewById(R.id.my_image_view) },
            progressContainerView = { view.findViewById(R.id.progressContainer) }
        ).execute(wallpaper)

        binding.progressBar.getRotateAnimation()

        val tvIndex = view.findViewById<TextView>(R.id.elementIndex)

        // If the label is missing from the layout, no index is shown and the page dialog cannot be
        // opened.
        tvIndex?.let {
            it.text = elementIdx
            it.setOnClickListener {
                tryChangeCurrentWallpaper()
            }
        }
    }

    private fun tryChangeCurrentWallpaper() {
        ChangePageDialog(requireActivity(), actionSharedViewModel).execute()
    }

    private fun showToastMessage(messageId: Int) {
        Toast.makeText(requireContext(), getString(messageId), Toast.LENGTH_SHORT).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        measureScreen()
        super.onActivityCreated(savedInstanceState)
    }

    private fun measureScreen() {
        val size = Point()
        activity
            ?.windowManager
            ?.defaultDisplay?.getSize(size)
        measuredWidth = size.x
        measuredHeight = size.y
    }

    private fun prepareLoadImageAction(
        draweeView: ViewProvider<SimpleDraweeView>,
        progressContainerView: ViewProvider<RelativeLayout>
    ): ParametrizedAction<Wallpaper> {
        // The controller builder and its listener are built once here and reused by every run of
        // the returned action.
        val progressVisibilityAction = VisibilityChangeAction(progressContainerView)
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
            .setControllerListener(object : ControllerListener<ImageInfo> {
                override fun onFailure(id: String?, throwable: Throwable) {
                    // Delayed like the show in propagateProgress, so a fast failure still hides it.
                    getProgressContainer()?.postDelayed({
                        progressVisibilityAction.execute(VisibilityChangeAction.Visibility.GONE)
                    }, 400)
                }

                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    imageInfo?.let {
                        // Sizes the view to the decoded image: a 1080 by 1920 image gives 1080f /
                        // 1920 = 0.5625. Without toFloat this would be integer division and give
                        // 0.
                        draweeView.view.setAspectRatio(it.width.toFloat() / it.height)
                    }
                    hideAllProgressContent()
                }

                override fun onIntermediateImageFailed(id: String?, throwable: Throwable) {
                }

                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                }

                override fun onRelease(id: String?) {
                }

                override fun onSubmit(id: String?, callerContext: Any?) {
                    // Only the 0 case of propagateProgress is used here, so the container is
                    // scheduled to appear 400 ms after each request is submitted.
                    propagateProgress(0)
                }
            })

        return ParametrizedAction { wallpaper ->
            controllerBuilder.setOldController(draweeView.view.controller)
            val builder = GenericDraweeHierarchyBuilder.newInstance(resources)
            // A fresh hierarchy is built on each run, and a zero fade duration makes the image
            // appear without a cross-fade.
            builder.setFadeDuration(0)
            // If there is no current server, or it gives no thumb URL, nothing is set and the
            // listener never fires, so the progress container is neither shown nor hidden.
            getImageUrl(wallpaper)?.let {
                draweeView.view.hierarchy = builder.build()
                draweeView.view.controller = controllerBuilder
                    .setImageRequest(getImageRequest(it))
                    .build()
            }
        }
    }

    private fun getImageRequest(uriUrl: Uri): ImageRequest {
        return ImageRequestBuilder.newBuilderWithSource(uriUrl)
            .setResizeOptions(getResizeOption())
            .disableMemoryCache()
            .build()
    }

    private fun getImageUrl(wallpaper: Wallpaper): Uri? {
        return daggerAppComponent.serversProvider.currentServer
            ?.getWallpaperThumb(wallpaper.mId)
            ?.let { Uri.parse(it) }
    }

    private fun getResizeOption(): ResizeOptions {
        val deviceSize = requireContext().getRealDeviceSizeInPixels()
        // The decode target is a fraction of the real screen size that grows with the API level.
        // On a 1080 by 2340 screen, API 23 gives 540 by 1170, and API 28 or later gives 972 by
        // 2106.
        val screenFraction = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            0.5f
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            0.7f
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            0.8f
        } else {
            0.9f
        }
        return ResizeOptions(
            (deviceSize.x * screenFraction).toInt(),
            (deviceSize.y * screenFraction).toInt()
        )
    }

    /**
     * The view fades in over 300 ms, stays visible, fades out from 2000 to 2300 ms and is hidden
     * when the fade-out ends. AnimationSet(false) lets each fade keep its own interpolator.
     */
    private fun showSuccessView(viewId: Int) {
        val successView = view?.findViewById<View>(viewId)
        successView?.show()
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
        }
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            startOffset = 2000
            duration = 300
        }
        val animation = AnimationSet(false).apply {
            addAnimation(fadeIn)
            addAnimation(fadeOut)
        }
        successView?.animation = animation
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                successView?.hide()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun getProgressContainer() = view?.findViewById<View>(R.id.progressContainer)

    private fun hideAllProgressContent() {
        // The hide waits the same 400 ms as the show in propagateProgress. Because the show was
        // posted first, the hide runs after it; an immediate hide on a fast load would be undone
        // by the pending show.
        getProgressContainer()?.postDelayed({ getProgressContainer()?.hide() }, 400)
    }

    /**
     * Only 0 and 100 have an effect: 0 schedules the container to appear after 400 ms, 100 hides
     * it at once, and other values are ignored. A 100 that arrives before the delayed show runs is
     * followed by that show.
     */
    fun propagateProgress(progress: Int) {
        if (progress == 0) {
            getProgressContainer()?.postDelayed({ getProgressContainer()?.show() }, 400)
        }
        if (progress == 100) {
            getProgressContainer()?.hide()
        }
    }
}
