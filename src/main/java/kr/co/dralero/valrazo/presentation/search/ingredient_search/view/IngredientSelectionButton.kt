/*
 * A Compose control for marking one ingredient as included, excluded or neither: a small collapsed
 * button that expands into a two-part include/exclude toggle. IngredientSelectionButton keeps a
 * remembered IngredientSearchStateHolder. That state is either a collapsed DefaultFilter or
 * AllFilter, or an ExpandedFilter that carries the shown selection and an auto-collapse flag.
 * AnimatedContent cross-fades between these renderings. A tap on the collapsed button calls
 * onExpandRequest and expands it. A tap on include or exclude reports the new value through
 * onSelectionChange, vibrates, and flags the state so it collapses after 500 ms. The parent can
 * also collapse the button by switching isExpanded to false.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import android.content.Context
import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.common.extension.isDoNotDisturb
import kr.co.dralero.valrazo.common.extension.isSilentMode
import kr.co.dralero.valrazo.common.extension.vibrate
import kr.co.dralero.valrazo.common.extension.vibrateLegacy
import kr.co.valrazo.designsystem.foundation.icon.AppIcons
import palette.AppColors
import resources.StringResources
import typography.AppTheme
import typography.themedTextStyle

/**
 * 성분 선택 버튼
 * 3가지 상태를 관리: Default(선택 안 함), All(전체 선택 옵션), Expanded(선택지 표시)
 * 
 * 버튼 상태는 remember 내부에서 관리되며 각 사용처별로 독립적입니다.
 * 외부에서 확장 상태가 해제되면 버튼은 자동으로 부드럽게 접힙니다.
 * 
 * @param currentSelection 현재 선택된 필터 타입 (null, include, exclude)
 * @param onSelectionChange 선택 변경 시 콜백
 * @param isExpanded 외부에서 확장 상태를 제어 (false가 되면 확장된 버튼이 접힘)
 * @param onExpandRequest 확장 요청 시 콜백
 * @param uniqueKey 각 버튼 인스턴스를 구분하기 위한 고유 키 (변경 시 버튼 상태 초기화)
 * @param isAllOption true일 경우 전체 선택 옵션으로 동작
 */
@Composable
fun IngredientSelectionButton(
    currentSelection: IngredientFilterType?,
    onSelectionChange: (IngredientFilterType?) -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    onExpandRequest: (() -> Unit)? = null,
    uniqueKey: Any? = null,
    isAllOption: Boolean = false
) {
    // 버튼 상태 관리 (기본 버튼은 DefaultFilter, 전체 버튼은 AllFilter로 시작)
    val initialStateHolder = if (isAllOption) IngredientSearchStateHolder.AllFilter.INSTANCE else IngredientSearchStateHolder.DefaultFilter.INSTANCE
    // Keyed on uniqueKey, so a new key drops any expanded state and starts again from
    // initialStateHolder; with the default null key the state lives as long as this call site
    // stays in composition.
    var buttonState by remember(uniqueKey) {
        mutableStateOf(initialStateHolder)
    }
    val context = LocalContext.current
    
    // 외부에서 확장 상태가 해제되면 collapsed 상태로 변경
    LaunchedEffect(isExpanded) {
        // This effect restarts only when isExpanded changes value. The branch therefore fires on a
        // true-to-false transition, and only while the button is currently expanded; a collapsed
        // button is left alone.
        if (!isExpanded && buttonState is IngredientSearchStateHolder.ExpandedFilter) {
            // 확장이 해제된 경우 부드럽게 collapsed 상태로 전환
            buttonState = initialStateHolder
        }
    }
    
    // 자동 접힘 대상이면 500ms 뒤 초기 상태로 전환
    LaunchedEffect(buttonState) {
        // Because this effect is keyed on buttonState, any state change cancels a pending delay.
        // If the parent collapses the button within 500 ms, the later reset never runs. A new tap
        // that changes the selected type restarts the 500 ms count.
        if (buttonState is IngredientSearchStateHolder.ExpandedFilter && (buttonState as IngredientSearchStateHolder.ExpandedFilter).shouldAutoCollapse) {
            // 500ms 뒤에 초기 상태로 자동 전환
            delay(500)
            // This reset returns to the collapsed variant this instance started as, so an
            // AllFilter button goes back to AllFilter, not to DefaultFilter.
            buttonState = initialStateHolder
        }
    }
    
    Box(
        modifier = modifier.height(32.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // During the 200 ms cross-fade, both the outgoing and incoming states are composed. The
        // branches below must read the lambda's state, not buttonState, so that each side draws
        // its own state.
        AnimatedContent(
            targetState = buttonState,
            transitionSpec = {
                fadeIn(animationSpec = tween(200)) togetherWith
                fadeOut(animationSpec = tween(200))
            },
            label = "ButtonStateTransition"
        ) { state ->
            when (state) {
                // The singletons are matched by equality to INSTANCE, while ExpandedFilter is
                // matched by type because each expansion creates a new instance.
                IngredientSearchStateHolder.DefaultFilter.INSTANCE -> {
                    // The collapsed icon shows the parent's currentSelection, not the local state,
                    // so it changes only after the parent feeds back the value from
                    // onSelectionChange. Expanding seeds ExpandedFilter with that value and false,
                    // so nothing auto-collapses until a choice is made.
                    DefaultButton(
                        type = currentSelection,
                        onClick = {
                            // 확장 요청 콜백 호출
                            onExpandRequest?.invoke()
                            buttonState = IngredientSearchStateHolder.ExpandedFilter(currentSelection, false)
                        }
                    )
                }
                
                IngredientSearchStateHolder.AllFilter.INSTANCE -> {
                    // The all-option button looks the same whatever currentSelection is, but it
                    // expands with that selection pre-marked, just like the default button.
                    AllButton(
                        onClick = {
                            // 확장 요청 콜백 호출
                            onExpandRequest?.invoke()
                            buttonState = IngredientSearchStateHolder.ExpandedFilter(currentSelection, false)
                        }
                    )
                }
                
                is IngredientSearchStateHolder.ExpandedFilter -> {
                    // Each option toggles against the state's own selectedType: a tap on the
                    // active option clears it to null, and a tap on the other option switches to
                    // it. For example, with INCLUDE shown, tapping include sends null and shows
                    // ExpandedFilter(null, true). Tapping exclude instead sends EXCLUDE. Either
                    // result collapses after 500 ms, and each tap vibrates.
                    ExpandedContent(
                        selectedType = state.selectedType,
                        onIncludeClick = {
                            val newValue = if (state.selectedType == IngredientFilterType.INCLUDE) null else IngredientFilterType.INCLUDE
                            onSelectionChange(newValue)
                            buttonState = IngredientSearchStateHolder.ExpandedFilter(newValue, true)
                            // 버튼 클릭 시 바이브레이션 피드백
                            vibrateFeedback(context)
                        },
                        onExcludeClick = {
                            val newValue = if (state.selectedType == IngredientFilterType.EXCLUDE) null else IngredientFilterType.EXCLUDE
                            onSelectionChange(newValue)
                            buttonState = IngredientSearchStateHolder.ExpandedFilter(newValue, true)
                            // 버튼 클릭 시 바이브레이션 피드백
                            vibrateFeedback(context)
                        }
                    )
                }
            }
        }
    }
}

/**
 * 전체 선택 옵션 버튼
 */
@Composable
private fun AllButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Width follows the label text. Border and background sit outside the 8 dp padding, so the
    // text is inset within the outline.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(32.dp)
            .border(1.dp, AppColors.outline, RoundedCornerShape(4.dp))
            .background(AppColors.surface)
            .padding(8.dp)
            .composed {
                // composed lets remember create the interaction source inside the modifier chain;
                // indication null removes the ripple, and the button swaps or vibrates instead.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(StringResources.ingredient_search_select_all),
            style = themedTextStyle(AppTheme.buttonText, AppColors.labelText)
        )
    }
}

/**
 * 기본 상태 버튼 (선택 안 함: 플러스 아이콘, 선택됨: 체크 아이콘)
 */
@Composable
private fun DefaultButton(
    type: IngredientFilterType?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 32 dp square: unselected it shows an outline only, selected it shows a rounded fill.
    Box(
        modifier = modifier
            .size(32.dp)
            .then(
                if (type == null) {
                    Modifier.border(1.dp, AppColors.outline, RoundedCornerShape(4.dp))
                } else {
                    Modifier.background(
                        AppColors.selectedFill,
                        RoundedCornerShape(4.dp)
                    )
                }
            )
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            },
        contentAlignment = Alignment.Center
    ) {
        // A plus glyph means nothing is chosen yet; a check glyph means a choice exists, and its
        // tint below tells include from exclude.
        val icon = if (type == null) AppIcons.Glyph.Plus else AppIcons.Glyph.CheckLine
        val color = when (type) {
            IngredientFilterType.INCLUDE -> AppColors.includeAccent
            IngredientFilterType.EXCLUDE -> AppColors.excludeAccent
            null -> AppColors.iconDefault
        }
        
        Icon(
            painter = icon.painterResource(),
            contentDescription = "선택",
            modifier = Modifier.size(16.dp),
            tint = color
        )
    }
}

/**
 * 확장 상태 컨텐츠 (포함/제외 버튼)
 */
@Composable
private fun ExpandedContent(
    selectedType: IngredientFilterType?,
    onIncludeClick: () -> Unit,
    onExcludeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer rounded border and background wrap both halves, so each half only needs to round
    // the corners on its own outer side.
    Row(
        modifier = modifier
            .border(1.dp, AppColors.outline, RoundedCornerShape(4.dp))
            .background(AppColors.surface, RoundedCornerShape(4.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Include sits on the left, so its selected fill rounds only the START corners to match
        // the outer border.
        SelectionButtonWithCheck(
            type = IngredientFilterType.INCLUDE,
            isSelected = selectedType == IngredientFilterType.INCLUDE,
            checkCornerSide = EdgePosition.START,
            onClick = onIncludeClick
        )
        
        // 포함/제외 버튼 사이 구분선
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(32.dp)
                .background(AppColors.outline)
        )
        
        // Exclude sits on the right and rounds only its END corners.
        SelectionButtonWithCheck(
            type = IngredientFilterType.EXCLUDE,
            isSelected = selectedType == IngredientFilterType.EXCLUDE,
            checkCornerSide = EdgePosition.END,
            onClick = onExcludeClick
        )
    }
}


/**
 * 선택 버튼
 */
@Composable
private fun SelectionButton(
    text: String,
    textColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clickable is applied before the padding, so the whole padded area, not just the text,
    // responds to taps.
    Box(
        modifier = modifier
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            }
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = themedTextStyle(AppTheme.buttonText, textColor)
        )
    }
}

/**
 * 선택 버튼 (체크 시 아이콘 + 콜백)
 */
@Composable
private fun SelectionButtonWithCheck(
    type: IngredientFilterType,
    isSelected: Boolean,
    checkCornerSide: EdgePosition,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same label string serves as visible text when unselected and as the icon's
    // contentDescription when selected, where only the check is drawn.
    val text = when (type) {
        IngredientFilterType.INCLUDE -> stringResource(StringResources.ingredient_search_include)
        IngredientFilterType.EXCLUDE -> stringResource(StringResources.ingredient_search_exclude)
    }
    
    // Exclude uses the same accent colour for its text as the collapsed check icon uses for an
    // exclude selection, while include uses a separate text colour.
    val textColor = when (type) {
        IngredientFilterType.INCLUDE -> AppColors.includeText
        IngredientFilterType.EXCLUDE -> AppColors.excludeAccent
    }
    
    val checkIconColor = when (type) {
        IngredientFilterType.INCLUDE -> AppColors.includeAccent
        IngredientFilterType.EXCLUDE -> AppColors.excludeCheck
    }
    
    val description = when (type) {
        IngredientFilterType.INCLUDE -> stringResource(StringResources.ingredient_search_include)
        IngredientFilterType.EXCLUDE -> stringResource(StringResources.ingredient_search_exclude)
    }
    
    // Keyed on isSelected, this swaps the text label for a fixed 37 by 32 dp check block. The
    // half's width can therefore change, while the text-based width follows its label. The label
    // gives each toggle's animation a distinct name.
    AnimatedContent(
        targetState = isSelected,
        transitionSpec = {
            fadeIn(animationSpec = tween(200)) togetherWith
            fadeOut(animationSpec = tween(200))
        },
        label = "${type}Button"
    ) { selected ->
        if (selected) {
            // 선택됨 - 체크 아이콘 버튼
            // 체크 위치 쪽 모서리만 둥글게 적용
            val shape = when (checkCornerSide) {
                // Rounds only the left corners for the include side.
                EdgePosition.START -> RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 0.dp,
                    bottomStart = 4.dp,
                    bottomEnd = 0.dp
                )
                // Rounds only the right corners for the exclude side.
                EdgePosition.END -> RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 4.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 4.dp
                )
            }
            
            // The caller's modifier is applied in both branches, so whichever content is shown
            // gets the same outer modifiers.
            Box(
                modifier = modifier
                    .width(37.dp)
                    .height(32.dp)
                    .background(
                        AppColors.checkedFill,
                        shape
                    )
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The check icon is the only content here, so its description carries the option
                // name for accessibility.
                Icon(
                    painter = AppIcons.Glyph.CheckLine.painterResource(),
                    contentDescription = description,
                    modifier = Modifier.size(16.dp),
                    tint = checkIconColor
                )
            }
        } else {
            // 선택되지 않음 - 일반 버튼
            SelectionButton(
                text = text,
                textColor = textColor,
                onClick = onClick,
                modifier = modifier
            )
        }
    }
}

// 햅틱 피드백 함수
private fun vibrateFeedback(context: Context) {
    // 무음 모드나 방해금지 모드가 아닌 경우에만 진동
    if (!context.isSilentMode() && !context.isDoNotDisturb()) {
        // Haptics are skipped entirely in silent or do-not-disturb mode. Above that check, the API
        // level picks the call, Android O and later versus older, and both branches pass the same
        // 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.vibrate(20, -1)
        } else {
            context.vibrateLegacy(20)
        }
    }
}
