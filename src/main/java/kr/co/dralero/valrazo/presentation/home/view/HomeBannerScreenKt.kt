/*
 * Draws the home screen's rolling banner carousel and the two kinds of card it can hold.
 * HomeBannerScreen feeds an infinite pager with cards sized from the screen width and overlays a
 * "current/total" counter. Each page goes through Banner, which scales the card by its distance
 * from the current page, reports impressions and clicks through the caller's callbacks, and then
 * picks NormalBanner or PopupStoreBanner. A popup store card fades and slides its image, gradient,
 * logo and description into place only while it is the centred page, using delayed state flags
 * that each child keeps for itself. Other than the auto-scroll flag, the children share no state;
 * the pager and the caller's lambdas drive everything.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.net.Uri
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import colors.BannerColors
import colors.TextColorTokens
import imagesize.ImageSize
import imageurl.ImageUrlBuilder
import kotlin.math.abs
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.presentation.home.model.BannerTheme
import kr.co.dralero.valrazo.presentation.home.model.HomeBanner
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.util.ImageTransformation
import kr.co.dralero.valrazo.presentation.view.compose.pager.InfiniteHorizontalPagerInfiniteIndex
import kr.co.dralero.valrazo.presentation.view.compose.pager.InfinitePagerState
import kr.co.dralero.valrazo.presentation.view.compose.pager.rememberInfinitePagerState
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.valrazo.designsystem.foundation.icon.DesignIcons
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.SpacingToken
import settings.RollingPolicy
import typography.AppTypography
import typography.textStyle

/**
 * Carousel entry point; banners is a lambda, so the list is re-read each time it is called here
 * rather than captured once, and every logging or landing action is handed back to the caller.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeBannerScreen(
    banners: () -> List<HomeBanner>,
    rolling: Boolean,
    onClickIndicator: (Int) -> Unit = {},
    rollingBannerSwipeSendLog: (currentIndex: Int, currentPage: Int) -> Unit = { _, _ -> },
    rollingBannerImpression: (LifecycleOwner, HomeBanner, Int) -> Unit = { _, _, _ -> },
    rollingBannerClickSendLog: (HomeBanner, Int, Int) -> Unit = { _, _, _ -> },
    rollingBannerClickLanding: (Uri) -> Unit = {},
){
    // With no banners nothing is drawn at all, not even the counter, which also keeps the modulo
    // maths below away from an empty list.
    if (banners().isEmpty()) return

    Box(modifier = Modifier.fillMaxWidth()) {
        // The real page count comes from the current banner list; the pager itself pages over an
        // unbounded index that is folded back onto this count with the modulo operator.
        val infinitePagerState = rememberInfinitePagerState {
            banners().size
        }

        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        // The card takes 85% of the screen width and the rest is split as side padding so
        // neighbouring cards peek in, e.g. a 400dp screen gives a 340dp card and 30dp on each
        // side.
        val cardWidth = screenWidth * 0.85f
        val horizontalPagerWidth = (screenWidth - cardWidth) / 2

        // Stays false until a card has been laid out once (see Banner's onGloballyPositioned), so
        // auto-scrolling cannot begin before any page has a size.
        var readyToScroll by remember { mutableStateOf(false) }
        // Auto-scroll needs all three: the caller asks for rolling, a card has been laid out, and
        // RollingPolicy.isDisabled is false.
        val autoScroll = rolling && readyToScroll && !RollingPolicy.isDisabled
        // Popup store banners stay on screen longer before rolling on.
        val durations = LongArray(banners().size) { index ->
            if (banners().getOrNull(index) is HomeBanner.PopupStoreBanner) 5500L else 4500L
        }

        // The contentPadding computed above centres one card and leaves the side gaps;
        // onPageSwiped passes the pager's index pair straight to the swipe logger.
        InfiniteHorizontalPagerInfiniteIndex(
            state = infinitePagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            autoScroll = autoScroll,
            contentPadding = PaddingValues(horizontal = horizontalPagerWidth, vertical = 4.dp),
            pageSpacing = 0.dp,
            autoScrollInterval = 4500L,
            durations = durations,
            scrollAnimationDuration = 500L,
            onPageSwiped = { currentIndex, currentPage ->
                rollingBannerSwipeSendLog(currentIndex, currentPage)
            },
        ) { index ->
            if (index >= 0) {
                // Folds the unbounded pager index back onto the list, e.g. index 7 with 3 banners
                // shows banners()[1].
                val banner = banners()[index % infinitePagerState.realPageCount]
                Banner(
                    banner = banner,
                    readyToScroll = readyToScroll,
                    index = index,
                    cardWidth = cardWidth,
                    infinitePagerState = infinitePagerState,
                    onReadyToScroll = { readyToScroll = it },
                    rollingBannerImpression = rollingBannerImpression,
                    rollingBannerClickSendLog = rollingBannerClickSendLog,
                    rollingBannerClickLanding = rollingBannerClickLanding
                )
            }
        }

        // Zero-based position of the current page in the real list, falling back to 0 when the
        // count is not positive so no division by zero happens; e.g. currentPage 7 with 3 banners
        // gives 1.
        val currentPosition = infinitePagerState.realPageCount
            .takeIf { it > 0 }
            ?.let { infinitePagerState.currentPage % it } ?: 0

        // The counter is one-based, so position 1 of 3 reads "2/3"; tapping it reports the
        // zero-based position, and its end padding adds 12dp to the side gap so it sits inside the
        // centred card's corner.
        PagingNumberIndicator(
            currentPage = currentPosition + 1,
            wholePage = infinitePagerState.realPageCount,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .noRippleClickable { onClickIndicator(currentPosition) }
                .padding(top = 16.dp, end = horizontalPagerWidth + 12.dp)
        )
    }
}

/**
 * Wraps one carousel page in a square card whose size follows the pager's scroll, and sends its
 * impression and click events with the banner's position in the real list.
 */
@Composable
fun Banner(
    banner: HomeBanner,
    readyToScroll: Boolean,
    index: Int,
    cardWidth: Dp,
    infinitePagerState: InfinitePagerState,
    onReadyToScroll: (Boolean) -> Unit = {},
    rollingBannerImpression: (LifecycleOwner, HomeBanner, Int) -> Unit = { _, _, _ -> },
    rollingBannerClickSendLog: (HomeBanner, Int, Int) -> Unit = { _, _, _ -> },
    rollingBannerClickLanding: (Uri) -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Modifier order matters: scale is applied in a graphics layer before width and aspectRatio
    // fix a square of cardWidth, and the rounded clip comes last.
    Card(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                if (readyToScroll.not()) onReadyToScroll(true)
            }
            .graphicsLayer {
                // Cards shrink as they move away from the current page.
                val scale = (1f - abs(infinitePagerState.currentPage - index + infinitePagerState.currentPageOffsetFraction)) * 0.1f + 0.9f
                // Scale falls linearly with distance from the current page: distance 0 gives 1.0,
                // distance 1 gives 0.9, and halfway through a swipe (distance 0.5) gives 0.95;
                // distances beyond 1 keep shrinking, e.g. 2 gives 0.8.
                scaleX = scale
                scaleY = scale
            }
            .width(cardWidth)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(16.dp))
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .impression(banner) {
                    // The impression is keyed on the banner and reports its real-list position,
                    // e.g. pager index 8 with 3 banners reports 2.
                    rollingBannerImpression(lifecycleOwner, banner, index % infinitePagerState.realPageCount)
                }
                .clickable {
                    // The click log gets the banner, its real-list position and the total count,
                    // and is sent before the landing URL is opened.
                    rollingBannerClickSendLog(banner, index % infinitePagerState.realPageCount, infinitePagerState.realPageCount)
                    // landingUrl is parsed into a Uri and passed to the caller, which decides how
                    // to navigate.
                    rollingBannerClickLanding(Uri.parse(banner.landingUrl))
                },
            contentAlignment = Alignment.Center
        ) {
            // Only the popup store card learns whether it is centred; that flag drives its staged
            // entrance animations.
            if (banner is HomeBanner.PopupStoreBanner) {
                PopupStoreBanner(
                    banner = banner,
                    isCenter = (index == infinitePagerState.currentPage)
                )
            } else {
                // Every banner that is not a PopupStoreBanner is cast to NormalBanner here.
                NormalBanner(banner = banner as HomeBanner.NormalBanner)
            }
        }
    }
}

/**
 * Stacks the full-bleed image, an optional gradient and the bottom-left text; the gradient is
 * drawn only when the description is visible and the theme asks for it.
 */
@Composable
fun NormalBanner(
    banner: HomeBanner.NormalBanner,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        NormalImage(bannerImage = banner.imageUrl)
        // When the description is hidden, neither the gradient nor the text is drawn, leaving only
        // the image.
        if (banner.description.visible) {
            if (banner.theme.showGradient) {
                NormalGradient(banner.theme.mode)
            }
            NormalDescription(
                firstTitle = banner.description.firstTitle,
                secondTitle = banner.description.secondTitle,
                theme = banner.theme.mode,
                subTitle = banner.description.subTitle
            )
        }
    }
}

/**
 * Lays out two title lines and a body line in the card's bottom-left corner, 20dp in from the
 * start and 28dp up from the bottom.
 */
@Composable
fun NormalDescription(
    firstTitle: String,
    secondTitle: String,
    theme: String,
    modifier: Modifier = Modifier,
    subTitle: String? = null
) {
    // Only the LIGHT mode string gets the primary text colour; any other mode, including unknown
    // ones, gets white text.
    val color = if (theme == BannerTheme.LIGHT.mode) {
        TextColorTokens.primary
    } else Color.White

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(start = 20.dp, bottom = 28.dp)
        ) {
            Text(
                text = firstTitle,
                style = textStyle(AppTypography.title, color)
            )
            Text(
                text = secondTitle,
                style = textStyle(AppTypography.title, color)
            )
            Spacing(SpacingToken.SPACING_4)
            // A missing subtitle becomes a single space, so the body line still takes up its
            // height and the titles do not move down.
            Text(
                text = subTitle ?: " ",
                style = textStyle(AppTypography.body, color)
            )
        }
    }
}

/**
 * Bottom-heavy tint that sits behind the description text; the top 40% is fully transparent.
 */
@Composable
fun NormalGradient(theme: String) {
    // The light theme ramps white up to 0.56 alpha at 72% of the height and 0.64 at the bottom;
    // the dark theme uses black, reaching 0.16 and then 0.36.
    val brush = if (theme == BannerTheme.LIGHT.mode) {
        Brush.verticalGradient(
            0f to Color.White.copy(alpha = 0.0f),
            0.4f to Color.White.copy(alpha = 0.0f),
            0.72f to Color.White.copy(alpha = 0.56f),
            1f to Color.White.copy(alpha = 0.64f)
        )
    } else {
        Brush.verticalGradient(
            0f to Color.Black.copy(alpha = 0.0f),
            0.4f to Color.Black.copy(alpha = 0.0f),
            0.72f to Color.Black.copy(alpha = 0.16f),
            1f to Color.Black.copy(alpha = 0.36f)
        )
    }

    // The background is painted before the clip, so the clip does not round the gradient itself;
    // the clip from the enclosing Card does.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = brush)
            .clip(RoundedCornerShape(16.dp))
    )
}

/**
 * Full-card image requested at ORIGINAL size and cropped to fill the rounded card.
 */
@Composable
fun NormalImage(
    bannerImage: String
) {
    CoilImage(
        model = bannerImage,
        contentDescription = null,
        imageSize = ImageSize.ORIGINAL,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp)),
        contentScale = ContentScale.Crop
    )
}

/**
 * Pill-shaped "current/total" label with a trailing arrow; the caller passes a one-based current
 * page.
 */
@Composable
fun PagingNumberIndicator(currentPage: Int, wholePage: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(
                color = BannerColors.dim,
                shape = RoundedCornerShape(50)
            )
            .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Prints the two numbers as given, with no checks, so passing 0 for wholePage shows "n/0".
        Text(
            text = "$currentPage/$wholePage",
            modifier = Modifier.height(18.dp),
            style = textStyle(AppTypography.caption, TextColorTokens.inverse)
        )
        Icon(
            painter = DesignIcons.Regular.ArrowRight.painterResource(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = TextColorTokens.inverse
        )
    }
}

/**
 * Layers a backdrop built from the same image with a theme dim, then the main image; the gradient
 * wrapper, logo and description appear only while the card is centred.
 */
@Composable
fun PopupStoreBanner(
    banner: HomeBanner.PopupStoreBanner,
    isCenter: Boolean
) {
    val currentImage = banner.image
    val currentTheme = banner.theme.mode
    val currentLogo = banner.logo
    val currentDescription = banner.description

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The backdrop fills the width, and the dim box drawn over it sets the theme's base tone.
        PopupStoreBlur(banner = currentImage)
        PopupStoreDim(theme = currentTheme)

        // The centred image and the off-centre image come from different call sites, so each keeps
        // its own animation state; when a card leaves the centre, a fresh image with its show flag
        // false takes over.
        if(isCenter) {
            PopupStoreGradient(
                theme = currentTheme,
                isCenter = true,
                content = {
                    PopupStoreImage(
                        banner = currentImage,
                        isCenter = true
                    )
                }
            )
        } else {
            PopupStoreImage(
                banner = currentImage,
                isCenter = false
            )
        }

        // Logo and description are composed only while centred, so their LaunchedEffect blocks
        // start again, and their entrance plays again, every time the card becomes the current
        // page.
        if (isCenter) {
            PopupStoreLogo(
                logo = currentLogo.text,
                mode = currentLogo.mode,
            )

            PopupStoreDescription(
                mode = currentTheme,
                title = currentDescription.title,
                name = currentDescription.name,
                date = currentDescription.date
            )
        }
    }
}

/**
 * Shows the popup store image, fading in and rising 12dp into place 400ms after it becomes
 * centred; off-centre it stays at alpha 0, so only the backdrop and dim show.
 */
@Composable
fun PopupStoreImage(
    banner: String,
    isCenter: Boolean
){
    val easeInOutSineEasing: Easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
    // remember keeps the flag across recompositions, so the delayed switch to true is not undone
    // by the next frame.
    var show by remember { mutableStateOf(false) }

    // LaunchedEffect(Unit) runs once for each time this branch enters composition, so the 400ms
    // delay does not restart on every recomposition.
    if (isCenter) {
        LaunchedEffect(Unit) {
            delay(400)
            show = true
        }
    } else {
        // Setting the flag during composition while off-centre sends both animations back toward
        // their hidden targets.
        show = false
    }

    // Both animations run for 800ms from the moment show flips; alpha uses the default easing and
    // the offset uses the custom cubic curve.
    val popupStoreAlpha by animateFloatAsState(
        targetValue = if (show) 1f else 0f,
        animationSpec = tween(durationMillis = 800),
        label = "popupStoreAlpha"
    )

    val offsetY by animateDpAsState(
        targetValue = if (show) 0.dp else 12.dp,
        animationSpec = tween(
            durationMillis = 800,
            easing = easeInOutSineEasing
        ), label = "offsetY"
    )

    // Alpha is applied in a graphics layer and the offset is applied after the clip, so the clip
    // rounds the image's resting bounds while the content moves within them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = popupStoreAlpha }
            .clip(RoundedCornerShape(16.dp))
            .offset { IntOffset(0, offsetY.roundToPx()) }
    ) {
        CoilImage(
            model = banner,
            contentDescription = null,
            imageSize = ImageSize.L,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Full-card colour overlay taken from the BannerTheme entries.
 */
@Composable
fun PopupStoreDim(
    theme: String
){
    // Only the LIGHT mode string picks the light background; every other value, including unknown
    // ones, falls back to DARK.
    val color = when (theme) {
        BannerTheme.LIGHT.mode -> BannerTheme.LIGHT.backgroundColor
        else -> BannerTheme.DARK.backgroundColor
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color)
    )
}

/**
 * Builds the backdrop from the banner URL at size L with an ImageTransformation of radius 20, and
 * loads it through a hand-built Coil request.
 */
@Composable
fun PopupStoreBlur(
    banner: String
) {
    // The raw value goes through ImageUrlBuilder so the backdrop asks for the L size variant, the
    // same size the main image requests.
    val imageUrl = ImageUrlBuilder.buildUrl(LocalContext.current, banner, ImageSize.L)

    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .transformations(
            ImageTransformation(
                radius = 20
            )
        ).apply {
            // On API 28 (P) and above, Coil's ImageDecoderDecoder uses the platform ImageDecoder;
            // on older devices GifDecoder is used, so animated sources can decode on either.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                decoderFactory(ImageDecoderDecoder.Factory())
            } else {
                decoderFactory(GifDecoder.Factory())
            }
        }.build()

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop
    )
}

/**
 * Insets the supplied content by 8dp on three sides and 40dp at the bottom, rounds it, and fades a
 * theme gradient over it while both slide 12dp up into place after a 400ms delay.
 */
@Composable
fun PopupStoreGradient(
    theme: String,
    isCenter: Boolean,
    content: @Composable () -> Unit
) {
    // Same show-flag pattern as PopupStoreImage: remembered, switched on after 400ms while
    // centred, and switched off during composition otherwise.
    var show by remember { mutableStateOf(false) }
    val easeInOutSineEasing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
    val gradientAlpha by animateFloatAsState(
        targetValue = if (show) 1f else 0f,
        animationSpec = tween(durationMillis = 800),
        label = "gradientAlpha"
    )
    val offsetY by animateDpAsState(
        targetValue = if (show) 0.dp else 12.dp,
        animationSpec = tween(
            durationMillis = 800,
            easing = easeInOutSineEasing
        ), label = "offsetY"
    )

    // The effect is keyed on Unit, so it fires once per entry into composition, not once per
    // recomposition.
    if (isCenter) {
        LaunchedEffect(Unit) {
            delay(400)
            show = true
        }
    } else {
        show = false
    }

    val brush = if (theme == BannerTheme.LIGHT.mode) {
        Brush.verticalGradient(
            0f to Color.White.copy(alpha = 0.0f),
            0.4f to Color.White.copy(alpha = 0.0f),
            0.72f to Color.White.copy(alpha = 0.56f),
            1f to Color.White.copy(alpha = 0.64f)
        )
    } else {
        Brush.verticalGradient(
            0f to Color.Black.copy(alpha = 0.0f),
            0.4f to Color.Black.copy(alpha = 0.0f),
            0.72f to Color.Black.copy(alpha = 0.16f),
            1f to Color.Black.copy(alpha = 0.36f)
        )
    }

    // The outer box fills the card; the inner box carries the inset, clip and shared offset, so
    // the content and gradient move together.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 40.dp)
                .clip(RoundedCornerShape(16.dp))
                .offset { IntOffset(0, offsetY.roundToPx()) }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(16.dp))
            ) {
                content()
            }
            // Only the gradient layer fades with gradientAlpha; the content beneath keeps its own
            // alpha animation.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = gradientAlpha }
                    .background(brush = brush)
                    .clip(RoundedCornerShape(16.dp))
            )
        }
    }
}

/**
 * Shows the logo 400ms after composition with a zoom from 1.2 to 1.0, an alpha fade and a 12dp
 * rise, all lasting 800ms.
 */
@Composable
fun PopupStoreLogo(
    logo: String,
    mode: String
) {
    // Unlike the image and gradient, this flag has no off-centre path; the logo's caller composes
    // it only while the card is centred.
    var visible by remember { mutableStateOf(false) }
    val easeInOutSineEasing: Easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

    // Scale starts above 1 and settles at 1, so the logo looks as if it zooms in while it fades.
    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 1.2f,
        animationSpec = tween(
            durationMillis = 800,
            easing = easeInOutSineEasing
        ), label = "null"
    )

    val gradientAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 800), label = "gradientAlpha"
    )

    val offsetY by animateDpAsState(
        targetValue = if (visible) 0.dp else 12.dp,
        animationSpec = tween(
            durationMillis = 800,
            easing = easeInOutSineEasing
        ), label = "offsetY"
    )

    // After the delay, visible turns true, which starts the scale, alpha and offset animations and
    // the AnimatedVisibility fade-in at the same moment.
    LaunchedEffect(Unit) {
        delay(400)
        visible = true
    }

    // The content is not composed until visible is true, then fades in over 800ms; inside it the
    // logo image also takes gradientAlpha, so the two fades overlap.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(durationMillis = 800)),
    ) {
        // "wide" logos sit 72dp above the bottom and others 64dp, which leaves room for the
        // description row beneath.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = if (mode == "wide") 72.dp else 64.dp)
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .offset(y = offsetY)
        ) {
            // "wide" logos are fixed at 216dp wide with their height set by FillWidth; all other
            // logos are fixed at 72dp high with FillHeight.
            if (mode == "wide") {
                CoilImage(
                    model = logo,
                    contentDescription = null,
                    imageSize = ImageSize.M,
                    modifier = Modifier
                        .width(216.dp)
                        .align(Alignment.BottomCenter),
                    contentScale = ContentScale.FillWidth,
                    alpha = gradientAlpha
                )
            } else {
                CoilImage(
                    model = logo,
                    contentDescription = null,
                    imageSize = ImageSize.M,
                    modifier = Modifier
                        .height(72.dp)
                        .align(Alignment.BottomCenter),
                    contentScale = ContentScale.FillHeight,
                    alpha = gradientAlpha
                )
            }
        }
    }
}

/**
 * Bottom row with the title and date in fixed 92dp columns on each side and the name centred
 * between them, sliding up 20dp and fading in 400ms after composition.
 */
@Composable
fun PopupStoreDescription(
    mode: String,
    title: String,
    name: String,
    date: String,
) {
    // Like the logo, this flag only ever switches on, because the description is composed only
    // while its card is centred.
    var visible by remember { mutableStateOf(false) }
    val easeInOutSineEasing: Easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
    val gradientAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(
            durationMillis = 800,
        ), label = "gradientAlpha"
    )
    val offsetY by animateDpAsState(
        targetValue = if (visible) 0.dp else 20.dp,
        animationSpec = tween(
            durationMillis = 800,
            easing = easeInOutSineEasing
        ), label = "offsetY"
    )

    // The 400ms delay matches the image, gradient and logo, so all the pieces start moving
    // together.
    LaunchedEffect(Unit) {
        delay(400)
        visible = true
    }

    val color = if (mode == BannerTheme.LIGHT.mode) TextColorTokens.primary else Color.White

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // heightIn(min = 40.dp) gives the row a floor even when the text is shorter, and alpha is
        // applied before the offset, so the whole row fades and slides as one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .align(Alignment.BottomCenter)
                .graphicsLayer { alpha = gradientAlpha }
                .offset(y = offsetY),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = title,
                modifier = Modifier.width(92.dp),
                maxLines = 1,
                style = textStyle(AppTypography.label, color)
            )
            // weight(1f) hands the name whatever width remains after the two 92dp columns and the
            // 16dp spacers, and a name longer than that is cut with an ellipsis on its single
            // line.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(AppTypography.headline, color)
                )
            }
            Text(
                text = date,
                modifier = Modifier.width(92.dp),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = textStyle(AppTypography.label, color)
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
