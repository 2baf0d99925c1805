/*
 * Re-exposes the product-list parts under the names screens import: each function here is a
 * one-line composable that passes its arguments to one part and adds nothing of its own. A part's
 * parameters that a name does not take keep the part's defaults, such as the thumbnail's outline,
 * stamp and sold-out veil or the name's line limit.
 */
package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import specialinfo.SpecialInfo

// The product-list parts under the other names that screens import.

@Composable
fun ProductTitle(productName: String, modifier: Modifier = Modifier, brandName: String = "") = ProductName(productName, modifier, brandName)

@Composable
fun ProductInfo(productName: String, modifier: Modifier = Modifier, brandName: String = "") = ProductName(productName, modifier, brandName)

/**
 * Takes the brand as its first positional argument, unlike ProductTitle and ProductInfo, and
 * passes the two on in ProductName's order.
 */
@Composable
fun ProductText(brandName: String, modifier: Modifier = Modifier, productName: String = "") = ProductName(productName, modifier, brandName)

@Composable
fun Name(text: String, modifier: Modifier = Modifier, brand: String = "") = ProductName(text, modifier, brand)

@Composable
fun ReviewInfo(average: Float, count: Int, modifier: Modifier = Modifier) = Rating(average, count, modifier)

@Composable
fun ReviewRating(rating: Float, reviewCount: Int, modifier: Modifier = Modifier) = Rating(rating, reviewCount, modifier)

/**
 * The modifier is passed by name because IconText takes an icon colour filter before it. No filter
 * is passed, so the icon keeps its own colours.
 */
@Composable
fun Label(text: AnnotatedString, iconRes: Int? = null, modifier: Modifier = Modifier) = IconText(text, iconRes, modifier = modifier)

@Composable
fun Point(value: Int, modifier: Modifier = Modifier) = ExpectedPoint(value, modifier)

@Composable
fun PriceSection(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = PriceContainer(modifier, content)

@Composable
fun ProductDiscount(modifier: Modifier = Modifier, priceSection: @Composable ColumnScope.() -> Unit) = PriceContainer(modifier, priceSection)

@Composable
fun ProductPrice(price: Int, modifier: Modifier = Modifier) = Price(price, false, modifier)

/**
 * Passes consumer = false, so the price shows in the bold sale style, the same as ProductPrice.
 */
@Composable
fun DiscountPrice(price: Int, modifier: Modifier = Modifier) = Price(price, false, modifier)

@Composable
fun DiscountRateBadge(discountRate: Int, modifier: Modifier = Modifier) = DiscountRate(discountRate, modifier)

@Composable
fun SpecialInfoTags(specialInfo: SpecialInfo, modifier: Modifier = Modifier) = SpecialInfoLabel(specialInfo, modifier)

@Composable
fun ProductImage(imageUrl: String, size: androidx.compose.ui.unit.Dp, modifier: Modifier = Modifier) = Thumbnail(imageUrl, size, modifier)
