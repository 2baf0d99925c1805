/*
 * Loads one product by goods id, converts it to a GoodsImageEntity and replaces its image urls
 * with locally sliced image pieces. Each url is cut by ImageSlicer on the computation scheduler
 * and tagged with its index, so the pieces can be put back in order after the parallel flatMap.
 * All pieces are then flattened into one list. Next, the first piece is grown by merging the tops
 * of the following pieces onto it until its height reaches its width times the expected ratio, and
 * pieces that are used up are dropped. Any failure in this chain is logged, and the entity is
 * emitted with its original urls.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.Context
import java.io.IOException
import kr.co.dralero.valrazo.common.extension.decodeBitmapRegion
import kr.co.dralero.valrazo.common.extension.getImageHeight
import kr.co.dralero.valrazo.common.extension.getImageSize
import kr.co.dralero.valrazo.common.extension.getImageWidth
import kr.co.dralero.valrazo.common.extension.mergeVertically
import kr.co.dralero.valrazo.common.extension.saveBitmap
import kr.co.dralero.valrazo.common.extension.toFile
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase
import logging.AppLogger
import entity.ProductResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.applyDefaultOperators
import slicer.ImageSlicer

class ProductImageSlicer(
  private val getProductGoodsPairUseCase: GetProductGoodsPairUseCase,
  private val context: Context
) {

  fun execute(
    goodsId: Int,
    expectedImageWidth: Int,
    expectedImageHeight: Int
  ): Observable<GoodsImageEntity>? {

    // Returns null when the product lookup returns null; take(1) makes only the first product
    // emission get sliced.
    return getProductGoodsPairUseCase
      .getProductByAnyId(slug = null, gid = goodsId, pid = null)
      ?.toObservable()
      ?.take(1)
      ?.map(ShoppingEntityMapper)
      ?.flatMap(SliceEntityMapper(goodsId, expectedImageHeight, expectedImageWidth))
  }

  private object ShoppingEntityMapper : (ProductResponse) -> GoodsImageEntity {
    override fun invoke(response: ProductResponse): GoodsImageEntity {
      return with(GoodsImageEntity) { response.from() }
    }
  }

  private inner class SliceEntityMapper(
    private val goodsId: Int,
    private val expectedImageHeight: Int,
    private val expectedImageWidth: Int
  ) : (GoodsImageEntity) -> Observable<GoodsImageEntity> {

    override fun invoke(entity: GoodsImageEntity): Observable<GoodsImageEntity> {
      // The ratio is height over width as a float, e.g. 1200 / 800 gives 1.5, which avoids integer
      // division.
      return sliceImage(goodsId.toString(), expectedImageHeight.toFloat() / expectedImageWidth, entity.imgUrls)
        .map(EntityUrlsAttacher(entity))
        .doOnError(SliceErrorLogger(goodsId))
        .applyDefaultOperators()
        .onErrorReturnItem(entity)
    }
  }

  private class EntityUrlsAttacher(private val entity: GoodsImageEntity) : (List<String>) -> GoodsImageEntity {

    override fun invoke(urls: List<String>): GoodsImageEntity {
      // copy keeps every other field of the entity and swaps only the url list.
      return entity.copy(imgUrls = urls)
    }
  }

  private class SliceErrorLogger constructor(private val goodsId: Int) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
      AppLogger.log("error on slice image (goodsId : $goodsId)")
      AppLogger.e(e)
    }
  }

  private fun sliceImage(
    goodsId: String,
    expectedRatio: Float,
    urls: List<String>
  ): Observable<List<String>> {
    // With no url there is nothing to slice (buffer takes no count of zero).
    if (urls.isEmpty()) return Observable.just(urls)
    // Pairing each url with its index lets the order survive flatMap, whose inner observables run
    // concurrently and may finish in any order.
    val slicedImages = Observable.fromIterable(urls.indices)
      .map(IndexedUrlPairMapper(urls))
      .flatMap(PairSliceMapper(goodsId, expectedRatio))
      .buffer(urls.size)
    return alignImageHeights(flattenSlicedImages(slicedImages), expectedRatio)
  }

  // restores the original order of the slices, then flattens them into one list
  private fun flattenSlicedImages(
    slicedImages: Observable<List<Pair<Int, List<String>>>>
  ): Observable<List<String>> {
    return slicedImages
      .map(PairListSorter)
      .map(PairSecondListExtractor)
      .map(ListOfListsFlattener)
  }

  private object PairListSorter : (List<Pair<Int, List<String>>>) -> List<Pair<Int, List<String>>> {
    override fun invoke(lists: List<Pair<Int, List<String>>>): List<Pair<Int, List<String>>> {
      return lists.sortedWith(PairIntComparator())
    }
  }

  private class PairIntComparator : Comparator<Pair<Int, List<String>>> {
    override fun compare(o1: Pair<Int, List<String>>, o2: Pair<Int, List<String>>): Int {
      // Orders by the url index only, e.g. pairs tagged 2, 0, 1 come out as 0, 1, 2.
      return compareValues(o1.first, o2.first)
    }

  }

  private class IndexedUrlPairMapper(private val urls: List<String>) : (Int) -> Pair<Int, String> {
    override fun invoke(index: Int): Pair<Int, String> {
      return index to urls[index]
    }
  }

  private inner class PairSliceMapper(
    private val goodsId: String,
    private val expectedRatio: Float
  ) : (Pair<Int, String>) -> Observable<Pair<Int, List<String>>> {

    override fun invoke(pair: Pair<Int, String>): Observable<Pair<Int, List<String>>> {
      return sliceImageName(goodsId, expectedRatio, pair.first, pair.second)
    }
  }

  private object PairSecondListExtractor : (List<Pair<Int, List<String>>>) -> List<List<String>> {

    override fun invoke(list: List<Pair<Int, List<String>>>): List<List<String>> {
      return list.map { it.second }
    }
  }

  private object ListOfListsFlattener : (List<List<String>>) -> List<String> {

    override fun invoke(list: List<List<String>>): List<String> {
      // e.g. [[a, b], [c]] becomes [a, b, c].
      return list.flatMap { x -> x }
    }
  }

  private fun sliceImageName(
    goodsId: String,
    heightToWidthRatio: Float,
    index: Int,
    url: String
  ): Observable<Pair<Int, List<String>>> {
    return Observable
      .create { emitter: ObservableEmitter<Pair<Int, List<String>>> ->
        try {
          // The slice name is the goods id plus the zero-padded index, e.g. goods 123 and index 7
          // give "123/007".
          val sliceImageUrls = sliceUrl(heightToWidthRatio, goodsId + "/" + formatIndex(index), url)

          emitter.onNext(index to sliceImageUrls)
        } catch (e: IOException) {
          AppLogger.e(Exception("fail imageSlicing cause : " + e.message))
          // An unsupported format still emits one pair (the original url), which keeps the buffer
          // count whole; any other IOException fails the whole slicing chain.
          if (isUnsupportedFormat(e)) {
            // if unsupported type, send the original resource
            emitter.onNext(index to listOf(url))
          } else {
            emitter.onError(e)
          }
        }
      }
      .subscribeOn(Schedulers.computation())
  }

  @Throws(IOException::class)
  private fun sliceUrl(heightToWidthRatio: Float, name: String, url: String): List<String> {
    return ImageSlicer(context, name, heightToWidthRatio).slice(url)
  }

  /**
   * Matches only this exact message text.
   */
  private fun isUnsupportedFormat(e: IOException) = e.message == "Image format not supported"

  private inner class ImageHeightAligner(
    private val expectedRatio: Float
  ) : (List<String>) -> List<String> {

    /**
     * Only the first piece is adjusted; later pieces serve as material to fill it up.
     */
    override fun invoke(list: List<String>): List<String> {
      if (list.isEmpty()) {
        return list
      }

      // expected height size
      val expectedHeight = list[0].toFile().getImageWidth() * expectedRatio
      var backIndex = 1
      val removed = mutableListOf<String>()
      // The height is re-read on each pass because resizeAndSplitImages rewrites the first file;
      // the loop stops once it is tall enough or no next piece is left.
      while (list[0].toFile().getImageHeight() < expectedHeight) {
        val backUrl = list.getOrNull(backIndex++)
        if (backUrl != null) {
          resizeAndSplitImages(expectedRatio, list[0], backUrl)
          // A back file that no longer exists was fully merged and deleted, so its url must leave
          // the list.
          if (!backUrl.toFile().exists()) removed.add(backUrl)
        } else {
          break
        }
      }
      // Subtraction drops the consumed urls and keeps the remaining order.
      return list - removed
    }
  }

  private fun alignImageHeights(
    imageList: Observable<List<String>>,
    heightToWidthRatio: Float
  ): Observable<List<String>> {
    return imageList.map(ImageHeightAligner(heightToWidthRatio))
  }

  private fun resizeAndSplitImages(
    heightToWidthRatio: Float,
    filePath: String,
    nextFilePath: String
  ) {

    val frontFile = filePath.toFile()
    val backFile = nextFilePath.toFile()

    // front image size
    val (frontWidth, frontHeight) = frontFile.getImageSize()

    // calculate additional height to generate the image
    val (backWidth, backHeight) = backFile.getImageSize()
    // The missing height, e.g. frontWidth 800, ratio 1.5 and frontHeight 900 give 300; endIndex
    // takes the smaller of that and the back image's height.
    val index = (frontWidth * heightToWidthRatio).toInt() - frontHeight
    val endIndex = if (backHeight > index) index else backHeight

    // create Bitmap
    val frontBitmap = frontFile.decodeBitmapRegion(startX = 0, startY = 0, width = frontWidth, height = frontHeight)
    val backBitmap = backFile.decodeBitmapRegion(
        startY = 0,
        width = backWidth,
        height = endIndex
    )
    // If either bitmap cannot be decoded, both files stay unchanged, so the aligner moves on to
    // the next piece.
    if (frontBitmap == null || backBitmap == null) {
      return
    }
    // append the top part of the back image to the front image
    frontFile.saveBitmap(frontBitmap.mergeVertically(backBitmap))

    // if the whole back image was used, delete it; otherwise keep only its remaining part
    if (endIndex == backHeight) {
      // Deleting the file is what signals to ImageHeightAligner that this url was used up.
      backFile.delete()
    } else {
      // Re-decodes the back image starting at row endIndex and writes it over the back file, so
      // the rows already appended to the front do not appear twice.
      val afterResizedBitmap = backFile.decodeBitmapRegion(
          startY = endIndex,
          width = backWidth,
          height = backHeight
      )
          ?: return
      backFile.saveBitmap(afterResizedBitmap)
    }
  }

  /**
   * Pads to three digits, e.g. 7 becomes "007" and 42 becomes "042".
   */
  private fun formatIndex(n: Int) = String.format("%03d", n)

}
