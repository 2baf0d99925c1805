/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs an HTTP verb and a
 * path relative to the base URL with annotated arguments, and Retrofit builds the request and
 * converts the response body into the declared type. Two calling styles sit side by side. Methods
 * returning RxJava 2 Single or Completable send nothing until subscribed and report HTTP failures
 * as stream errors. Suspend methods run when called from a coroutine and throw on failure instead.
 * Several paths are declared more than once with different parameters, result types or an Accept
 * version header, so a caller must pick the variant whose shape matches the model it expects.
 */
package app.api

import app.model.AddProductsToFolderRequest
import app.model.CreateFavoriteFolderRequest
import app.model.ChannelTalkUser
import app.model.EventProfileCheck
import app.model.FollowedUser
import app.model.FolderProduct
import app.model.LeaveServiceRequest
import app.model.ListItem
import app.model.News
import app.model.OrderGoodsProduct
import app.model.PickProduct
import app.model.PickProductRequest
import app.model.ProfilePhotosRequest
import app.model.ProductRequestValidateBody
import app.model.ProductRequestValidateResult
import app.model.QuestionCategory
import app.model.QuestionRequest
import app.model.RemoveProductsRequest
import app.model.RequestedProduct
import app.model.WinnerAdapter
import product.AdProductRecommend
import product.ConvertedProduct
import product.IngredientSimilarProducts
import product.ProductCorrectionsRequest
import product.ProductDetail
import product.ProductDetailResponse
import product.ProductRequestUpdate
import product.ProductTopic
import cache.Cacheable
import productinfo.Brand
import productinfo.FoodMaterialInfo
import productinfo.PigmentBestImages
import productinfo.PigmentCategory
import productinfo.PigmentImage
import productinfo.PigmentShade
import productinfo.PigmentSummary
import productinfo.ProductGoodsPair
import productinfo.SimilarColorProduct
import productinfo.SubProduct
import usercontent.Comment
import usercontent.CommentRequest
import usercontent.ReviewComment
import usercontent.UserInfo
import usercontent.UserProfile
import event.AdEventCategory
import event.AdEventLogRequest
import event.Event
import event.EventCategoryTab
import event.EventItem
import event.EventAlertData
import event.EventApply
import event.EventApplyRequest
import event.EventCategory
import event.EventContent
import event.EventSummary
import event.FreeTrialEvent
import event.ReviewCommentResult
import event.StatusEvents
import event.SubscriptionResult
import event.TodayAnnounceCount
import event.TodayAnnounceStatus
import event.TodayAnnounceTargetDate
import home.BrandAlimTalkHome
import home.BusinessInformationResponse
import home.HomeBannerAd
import home.PopularKeyword
import home.ReviewSummary
import shortcut.ShortcutItem as Shortcut
import home.StatusCounts
import home.StatusLanding
import block.BlockedUser
import contents.BeautyOn
import contents.BeautyOnLike
import contents.BeautyOnScrap
import contents.EditorSubscribeRequest
import contents.HwahaePlusBanner
import contents.HwahaePlusCollections
import contents.HwahaePlusContent
import contents.HwahaePlusContentDetail
import search.IngredientAutocomplete
import search.IngredientDictionaryItem
import search.ProductCount
import search.ProductHistory
import search.ProductSearchPage
import search.RecommendedProduct
import search.SearchAllPaging
import search.SearchAllResult
import search.SearchAutocomplete
import search.SearchItemRequest
import search.SearchPrediction
import search.SearchProductsMeta
import search.SearchProductsPage
import search.SearchQueryType
import search.SearchResponse
import search.SearchReview
import search.SearchReviewCount
import search.SearchReviewFilters
import search.SearchReviewMeta
import kr.co.dralero.valrazo.data.auth.LoginLogRequest
import kr.co.dralero.valrazo.data.auth.SendChangeLoginTypeEmailError
import kr.co.dralero.valrazo.data.auth.SendChangeLoginTypeEmailRequest
import kr.co.dralero.valrazo.data.auth.SendChangeLoginTypeEmailResponse
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto
import kr.co.dralero.valrazo.data.user.AddProductHistoryRequest
import kr.co.dralero.valrazo.data.user.DeleteProductHistoryRequest
import kr.co.dralero.valrazo.data.user.ProductViewRequest
import kr.co.dralero.valrazo.data.user.UpdateOptionalPolicyRequest
import shop.CountResponse
import shop.MdPick
import shop.ProductBuyable
import shop.SaleGoods
import shop.UserAddress
import shop.UserPoint
import ingredient.IngredientAliasRequest
import ingredient.IngredientAliasResponse
import ingredient.IngredientHistory
import ingredient.IngredientHistoryRequest
import ingredient.IngredientSummary
import ingredient.IngredientTheme
import ingredient.ProductIngredient
import ingredient.SimilarIngredient
import ingredient.SimilarIngredientHint
import io.reactivex.Completable
import io.reactivex.Single
import votecandidate.PeerVoteCandidate
import votecandidate.PeerVoteCategory
import banner.RandomAd
import banner.ShopBanner
import login.NicknameCheckRequest
import login.NicknameCheckResponse
import login.PasswordResetEmailRequest
import login.PasswordResetEmailResponse
import login.SignInRequest
import login.SignInResponse
import point.UserQuery
import signup.EmailValidationError
import signup.NicknameResponse
import signup.SignUpRequest
import signup.UserModel
import signup.UserService
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import peervote.PeerVoteGroup
import peervote.PeerVoteMe
import peervote.PeerVoteRanking
import peervote.PeerVoteRequest
import award.AwardHome
import award.AwardHomeDetail
import award.AwardProduct
import award.AwardProductsResponse
import award.AwardSummary
import award.AwardYear
import award.ProductAward
import faq.Faq
import mypage.ChangePasswordRequest
import mypage.FavoriteFolder
import mypage.FavoriteFolderItem
import mypage.FavoriteFolderUpdate
import mypage.FavoriteFolderUpdateRequest
import mypage.FavoriteIngredient
import mypage.FavoriteIngredientFolder
import mypage.FollowUsersRequest
import mypage.IdentityResult
import mypage.ItemDto
import mypage.ItemEntry
import mypage.OptionalPolicy
import mypage.ReviewPointStats
import mypage.UserDto
import mypage.UserInfoUpdateRequest
import mypage.UserStats
import mypage.UserUpdateRequest
import mypage.WelcomePopup
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import response.ApiDataResponse
import response.ApiListResponse
import response.ApiPagedResponse
import response.ApiResponse
import response.Paging
import category.BlockUserRequest
import category.ProductCategory
import category.SaleGoodsCategory
import brand.BrandSummary
import searchdto.BrandDto
import brand.DeleteFavoriteBrandsRequest
import brand.FavoriteBrand
import brand.IdentityStatus
import vote.CastVoteRequest
import vote.CastVoteResponse
import vote.CommunityComment
import vote.CommunityCommentRequest
import vote.UserVote
import vote.UserVoteRequest
import vote.VotesNotice
import support.AccuseOption
import support.DeactivationOption
import catalog.Category
import catalog.IngredientsRequest
import catalog.Navigation
import catalog.ProductAttribute
import pigmentreview.PigmentReviewRequest
import pigmentreview.PigmentReviewStats
import productlist.Product
import community.CommunityCategory
import community.CommunityPost
import community.CreatePostCommentRequest
import community.CreatePostRequest
import community.CreatePostResponse
import makeup.FeaturedProduct
import makeup.GiveawayRecord
import makeup.GiveawayRecordRequest
import makeup.PigmentImageUpload
import makeup.PigmentPromotionTexts
import makeup.PigmentReviewRequestDetail
import makeup.PigmentUploadConfig
import makeup.PigmentWriteGuide
import makeup.SkinTone
import communitypost.CommunityPostItem
import upload.PresignedUrlRequest
import review.ReviewCheckRequest
import review.ReviewDetail
import review.ReviewGuide
import review.ReviewImage
import review.ReviewRequest
import review.ReviewResponse
import review.ReviewStats
import review.ReviewStatus
import review.WritableProduct
import review.Review
import compare.FoodsCompare
import compare.ProductCompare
import ranking.BrandRanking
import ranking.RankingAdProduct
import ranking.RankingDetails
import ranking.RankingPaging
import ranking.RankingShortcut
import ranking.Ranking
import recommendation.RecommendationItem
import recommendation.RecommendationPaging
import reviewtopic.ReviewTopicFilter
import reviewtopic.ReviewTopicSet
import report.ReportRequest
import reward.ConditionNotice
import reward.PointTreasureCheckRequest
import reward.PointTreasureCheckResponse
import reward.PointTreasureRequest
import reward.PointTreasureResponse

/**
 * Holds no state of its own. Retrofit's create supplies the implementation, and each method builds
 * one independent request. Kotlin default arguments are filled in on the caller's side before the
 * proxied call, so a default null simply becomes a query value that Retrofit leaves out.
 */
interface ApiService {

    /**
     * Declares a bare CountResponse rather than an ApiResponse wrapper, so the converter maps the
     * whole JSON body onto that model. Nothing is sent until the Single is subscribed, and each
     * new subscription sends the request again.
     */
    @GET("commerce/users/me/cart-count")
    fun getCartCount(): Single<CountResponse>

    @GET("users/{user}")
    suspend fun getUser(@Path("user") userId: String): UserInfo

    /**
     * Returns the raw ResponseBody with no conversion. The caller must read it exactly once and
     * close it, or the underlying OkHttp connection stays held.
     */
    @POST("presigned-urls")
    suspend fun requestPresignedUrls(@Body requestBody: PresignedUrlRequest): ResponseBody

    /**
     * Only the limit is sent. For example, limit=10 gives rankings/age/details?limit=10, and the
     * server's reply arrives inside the ApiResponse envelope as RankingDetails.
     */
    @GET("rankings/age/details")
    suspend fun getAgeRankingDetails(@Query("limit") limit: Int): ApiResponse<RankingDetails>

    /**
     * 사용자 차단 해제(DELETE)
     */
    @DELETE("users/{user_id}/blocks/{block_id}")
    fun unblockUser(@Path("user_id") userId: Int, @Path("block_id") blockId: Int): Single<ApiResponse<BlockedUser>>

    /**
     * Suspend read of the current user's identity result. It throws on a non-2xx status instead of
     * returning an empty wrapper.
     */
    @GET("users/me/identity/result")
    suspend fun getIdentityResult(): ApiResponse<IdentityResult>

    /**
     * Fetches the list of deactivation options, which a caller presumably shows before leave is
     * invoked. The two calls are not linked in code, so calling order is up to the caller.
     */
    @GET("support/deactivations/options")
    suspend fun getDeactivationOptions(): ApiResponse<List<DeactivationOption>>

    /**
     * The data type Void means only the envelope fields of ApiResponse carry anything. Success is
     * signalled by the call returning rather than by a payload.
     */
    @POST("ad/event/event-logs/view")
    suspend fun postAdViewEvent(@Body request: AdEventLogRequest): ApiResponse<Void>

    /**
     * Returns one bare SaleGoodsCategory object rather than a list or a wrapper, so whatever
     * hierarchy it holds must come nested inside that single model.
     */
    @GET("sale_goods/categories")
    fun getSaleGoodsCategories(): Single<SaleGoodsCategory>

    /**
     * A POST with no body. Only the vote id in the path tells the server what is reported, unlike
     * reportReview and reportEventComment, which also send a ReportRequest body.
     */
    @POST("users/votes/{user_vote_id}/report")
    suspend fun reportUserVote(@Path("user_vote_id") id: Int): ApiResponse<Unit>

    /**
     * Takes no arguments, so every subscription asks for the same full list of skin tones.
     */
    @GET("makeup/pigment-images/skin-tones")
    fun getPigmentSkinTones(): Single<ApiResponse<List<SkinTone>>>

    /**
     * 이벤트 목록 불러오기
     *
     * param categoryIndex 이벤트 항목 번호
     * param currentItemCount 불러온 이벤트 수
     * param limit 가져오는 이벤트 갯수
     * returns 불러온 이벤트 묶음
     */
    @GET("events")
    fun getEvents(
        @Query("userId") userId: String,
        @Query("listType") listType: Int,
        @Query("categoryIndex") categoryIndex: Int,
        @Query("currentItemCount") currentItemCount: Int,
        @Query("limit") limit: Int?
    ): Single<List<EventItem>>

    /**
     * 관심상품 등록
     */
    @POST("users/me/pick-products")
    suspend fun addPickProducts(@Body request: PickProductRequest): ApiResponse<Void>


    /**
     * Posts the same IngredientsRequest type that postProductCategoriesByIngredients takes, so one
     * request object can drive both the count and the category breakdown.
     */
    @POST("search/products/by-ingredients/count")
    fun countProductsByIngredients(
        @Body request: IngredientsRequest
    ): Single<ApiResponse<ProductCount>>

    /**
     * Both query values are required. The Boolean is written with its toString, so the URL ends
     * with is_makeup_giveaway=true or is_makeup_giveaway=false.
     */
    @GET("makeup/pigment-images/config/upload/me")
    fun getPigmentUploadConfig(
        @Query("event_id") eventId: Int,
        @Query("is_makeup_giveaway") isMakeupGiveaway: Boolean
    ): Single<ApiResponse<PigmentUploadConfig>>

    /**
     * Suspend call with no parameters. A missing ad still comes back as an ApiResponse, unless the
     * server answers with an error status, in which case the call throws.
     */
    @GET("ad/display-ad/home-banner")
    suspend fun getHomeBannerAd(): ApiResponse<HomeBannerAd>

    @GET("users/me/history/products")
    suspend fun getProductHistory(): ApiResponse<List<ProductHistory>>

    /**
     * Same path as getIngredientAutocompleteByType, but this variant sends no query_type and maps
     * the items to IngredientAutocomplete instead of SearchAutocomplete.
     */
    @GET("search/ingredients/autocomplete")
    fun searchIngredientsAutocomplete(
        @Query("query") query: String,
        @Query("limit") limit: Int,
    ): Single<ApiResponse<List<IngredientAutocomplete>>>

    /**
     * 계정 통합(자동) 인증 메일 발송
     * */
    @POST("auth/send-change-login-type-email")
    suspend fun sendChangeLoginTypeEmail(
        @Body request: SendChangeLoginTypeEmailRequest,
    ): ApiDataResponse<SendChangeLoginTypeEmailResponse, SendChangeLoginTypeEmailError>

    /**
     * 저장된 관심리스트 가져오기
     *
     * param ordering 정렬 순서
     * returns 가져온 상품들 묶음
     */
    @GET("users/me/pick-products")
    suspend fun getPickProducts(
        @Query("ordering") ordering: String
    ): ApiResponse<List<PickProduct>>

    /**
     * Uses the plural awards/ prefix with the full category name. getAwardProductsByCategory uses
     * award/ with a category code. A null categoryFullName drops the parameter, so only awardId
     * narrows the request.
     */
    @GET("awards/{award_id}/products")
    fun getAwardProducts(
        @Path("award_id") awardId: Int,
        @Query("category_full_name") categoryFullName: String?,
    ): Single<ApiResponse<List<AwardProduct>>>

    /**
     * Asks for version 1 of the JSON representation through the Accept header. It pages with
     * offset and limit, so a second page of 20 is offset=20&limit=20.
     */
    @Headers("Accept: application/json;version=1")
    @GET("ad/event/events/applies")
    fun getAppliedAdEvents(
        @Query("is_won") isWon: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<ApiResponse<List<Event>>>

    /**
     * One of three parallel accuse-option endpoints, alongside getAccuseReviewCommentOptions and
     * getAccuseReviewOptions. All three return the same AccuseOption list type.
     */
    @GET("support/accuse-beautyon-comment/options")
    suspend fun getAccuseBeautyOnCommentOptions(): ApiResponse<List<AccuseOption>>

    /**
     * 필터를 포함한 리뷰 검색
     *
     * @param query 검색 키워드
     * @param nextToken 페이지를 넘길 때 전달받은 nextToken 사용
     */
    @GET("search/reviews")
    suspend fun searchReviews(
        @Query("query") query: String,
        @Query("order") order: String,
        @QueryMap filters: Map<String, String>,
        @Query("next_token") nextToken: String
    ): ApiPagedResponse<List<SearchReview>, SearchReviewMeta>

    /**
     * All three lookup keys default to null, and each null key is left out of the query. A caller
     * passes only the identifier it holds; calling with none sends a request with no query at all.
     */
    @GET("product-goods-pair")
    fun getProductDetail(
        @Query("encrypted_product_id") encryptedProductId: String? = null,
        @Query("goods_id") goodsId: Int? = null,
        @Query("product_id") productId: Int? = null
    ): Single<ApiResponse<ProductGoodsPair>>

    /**
     * 게시글 댓글 목록
     */
    @Headers("Accept: application/json;version=1")
    @GET("community/posts/{post_id}/comments")
    suspend fun getPostComments(
        @Path("post_id") postId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResponse<List<CommunityComment>>

    // region 로그인

    /**
     * 로그인
     */
    @POST("auth/signin")
    fun signIn(@Body body: SignInRequest): Single<ApiResponse<SignInResponse>>

    // endregion

    @GET("brands/{brand_id}")
    suspend fun getBrand(@Path("brand_id") brandId: Int): ApiResponse<Brand>


    /**
     * 제품 폴더 생성
     */
    @POST("users/me/favorite/product-folders")
    suspend fun createFavoriteFolder(@Body request: CreateFavoriteFolderRequest): ApiResponse<FavoriteFolder>

    /**
     * 제품 카테고리별 속성 요소
     */
    @GET("sale_goods/categories/{category_id}/product-attributes ")
    suspend fun getProductAttributes(@Path("category_id") categoryId: Int): ApiResponse<List<ProductAttribute>>

    @GET("products/foods/compare")
    fun getFoodsCompare(
        @Query("id") productIds: List<Int>
    ): Single<ApiResponse<List<FoodsCompare>>>

    /**
     * Same path as convertProductByEncrypted. This one fills {product_id} with a numeric id, the
     * other with an encrypted String id. Both decode into ConvertedProduct.
     */
    @POST("products/{product_id}/convert")
    suspend fun convertProduct(@Path("product_id") productId: Int): ApiResponse<ConvertedProduct>

    /**
     * 비프온 스크랩 취소
     *
     * @param beautyOnId 비프온 글 번호
     */
    @DELETE("beautyon/{beautyon_id}/scrap")
    fun unscrapBeautyOn(@Path("beautyon_id") beautyOnId: Int): Single<ApiResponse<Unit>>

    /**
     * 리뷰 수정 (PUT)
     */
    @PUT("reviews/{review_id}")
    suspend fun updateReview(
        @Body body: ReviewRequest,
        @Path("review_id") reviewId: Int
    ): ApiResponse<ReviewResponse>

    /**
     * 유저 차단
     *
     * @param userId 사용자 번호
     */
    @POST("users/{user_id}/blocks")
    fun blockUser(
        @Path("user_id") userId: Int,
        @Body request: BlockUserRequest
    ): Single<ApiResponse<BlockedUser>>

    /**
     * Parameterless suspend read. It is grouped with getTodayAnnounceCount and
     * getTodayAnnounceStatus under the ad/event/today-announce prefix.
     */
    @GET("ad/event/today-announce/target-date")
    suspend fun getTodayAnnounceTargetDate(): ApiResponse<TodayAnnounceTargetDate>

    /**
     * Offset, limit and ordering default to null and are then omitted, so getPigmentImages(42)
     * sends only product_id=42 and leaves paging to the server's defaults.
     */
    @GET("makeup/pigment-images")
    fun getPigmentImages(
        @Query("product_id") productId: Int,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("ordering") ordering: String? = null
    ): Single<ApiResponse<List<PigmentImage>>>

    /**
     * All four values are required. getProductTopicDetails hits a sibling path with the same
     * leading parameters plus skin and age filters.
     */
    @GET("products/{product_id}/product-topics")
    fun getProductTopics(
        @Path("product_id") productId: Int,
        @Query("ordering") ordering: String,
        @Query("is_positive") isPositive: Boolean,
        @Query("limit") limit: Int
    ): Single<ApiResponse<List<ProductTopic>>>

    /**
     * 내 소식 목록 불러오기
     *
     * @param offset 가져올 목록 시작 index
     */
    @GET("users/me/news")
    suspend fun getNews(@Query("offset") offset: Int): ApiResponse<List<News>>

    /**
     * The data is typed Any, so whatever JSON comes back is left in the converter's generic form.
     * Callers should rely only on success or failure, not on the payload.
     */
    @DELETE("users/me/follow/users/{followee_id}")
    suspend fun unfollowUser(@Path("followee_id") followId: Int): ApiResponse<Any>

    /**
     * 어워드 뱃지 조회
     *
     * @param productIds 필터할 제품 번호
     */
    @GET("products/awards")
    fun getProductAwards(
        @Query("product_ids") productIds: List<Int>,
        @Query("has_legacy") hasLegacy: Boolean
    ): Single<ApiResponse<List<ProductAward>>>

    /**
     * 유저 정보를 가져온다.
     *
     * param userId 유저 번호
     * returns User 유저의 정보 분류
     */
    @Cacheable
    @GET("users/{user}")
    fun getUserInfoById(@Path("user") userId: String): Single<UserInfo>

    /**
     * 선택 약관을 수정한다.
     */
    @PUT("users/me/optional-policies/{optional_policy_code}")
    suspend fun updateOptionalPolicy(
        @Path("optional_policy_code") optionalPolicyCode: String,
        @Body request: UpdateOptionalPolicyRequest
    )

    /**
     * One of several makeup/pigment-images reads keyed only by product_id. Each is a separate
     * request with no shared paging.
     */
    @GET("makeup/pigment-images/categories")
    fun getPigmentCategories(
        @Query("product_id") productId: Int
    ): Single<ApiResponse<List<PigmentCategory>>>

    /**
     * Returns the current user's review status in the ApiResponse envelope and throws on error
     * statuses.
     */
    @GET("users/me/reviews/status")
    suspend fun getReviewStatus(): ApiResponse<ReviewStatus>

    /**
     * The result is ApiResponse<Unit>, so only the envelope matters. A failed delete reaches the
     * caller as a thrown exception, not as a flag.
     */
    @DELETE("community/posts/{post_id}")
    suspend fun deletePost(@Path("post_id") postId: Int): ApiResponse<Unit>

    /**
     * Declares no result type, so the function returns Unit and the response body is ignored. A
     * non-2xx answer is the only failure the caller sees. unscrapReview undoes this on the same
     * path.
     */
    @POST("reviews/{review_id}/scrap")
    suspend fun scrapReview(@Path("review_id") reviewId: Int)

    /**
     * Product-scoped shade list, a sibling of getPigmentCategories and getPigmentSummary.
     */
    @GET("makeup/pigment-images/shades")
    fun getPigmentShades(
        @Query("product_id") productId: Int
    ): Single<ApiResponse<List<PigmentShade>>>

    /**
     * participationTypes defaults to an empty list, which adds no parameter. listOf("A", "B")
     * would add participation_types=A&participation_types=B after the required offset, limit and
     * is_home values.
     */
    @GET("benefits/points")
    suspend fun getBenefitPoints(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_home") isHome: Boolean,
        @Query("participation_types") participationTypes: List<String> = emptyList()
    ): ApiResponse<List<ItemEntry>>

    /**
     * 리뷰하기 위한 광고/판매 상품 추가
     */
    @POST("users/me/history/products")
    fun postProductHistory(
        @Body productHistoryRequest: AddProductHistoryRequest
    ): Single<ApiResponse<Void>>

    /**
     * The parameter productAttributeId is optional and dropped when null. limit, offset,
     * category_id and ordering are always sent.
     */
    @GET("review-topic/review-topic-filters")
    fun getReviewTopicFilters(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category_id") categoryId: Int,
        @Query("ordering") ordering: String,
        @Query("product_attribute_id") productAttributeId: Int?,
    ): Single<ApiResponse<List<ReviewTopicFilter>>>

    /**
     * DELETE on the same path that scrapReview POSTs to. Like scrapReview, it returns Unit, and
     * its only failure signal is a thrown exception.
     */
    @DELETE("reviews/{review_id}/scrap")
    suspend fun unscrapReview(@Path("review_id") reviewId: Int)

    /**
     * 유저 주소 입력
     */
    @POST("users/{user_id}/address")
    fun postUserAddress(
        @Path("user_id") userId: String,
        @Body body: UserAddress
    ): Single<SubscriptionResult>

    /**
     * Pages by page number and page size rather than offset. For example, page=2 with page_size=20
     * asks for the second block of twenty brand rankings matching the keyword.
     */
    @GET("rankings/brands")
    fun getBrandRankings(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("keyword") keyword: String,
    ): Single<ApiResponse<List<BrandRanking>>>

    /**
     * 일반 제품 검색
     *
     * @param pageNum 페이지 번호
     * @param limit 내려받을 제품 갯수
     * @param query 제품 검색 키워드
     * @param orderType 결과정렬 순서
     * @param categoryCode 단일 카테고리 값
     * @param themeIds 성분 테마 필터
     * @param includedIngredientIds 포함하고자 하는 성분 번호
     * @param excludedIngredientIds 제거하고자 하는 성분 번호
     * @param includedIngredientOperator 포함 성분에 대한 and, or 연산자
     */
    @GET("search/products/text")
    suspend fun searchProductsText(
        @Query("pageNum") pageNum: Int,
        @Query("limit") limit: Int,
        @Query("query") query: String?,
        @Query("orderType") orderType: String,
        @Query("selectedCategoryCode") categoryCode: String?,
        @Query("ingredient_theme_ids") themeIds: List<Int>?,
        @Query("ingredient_similar_product_id") productId: Int?,
        @Query("ingredient_similar_sub_product_id") subProductId: Int?,
        @Query("included_ingredients") includedIngredientIds: String?,
        @Query("excluded_ingredients") excludedIngredientIds: String?,
        @Query("included_ingredient_query") includedIngredient: String?,
        @Query("excluded_ingredient_query") excludedIngredient: String?,
        @Query("included_ingredients_operator") includedIngredientOperator: String?,
    ): SearchResponse

    /**
     * Stats for the current user's pigment image review requests. getPigmentHistories lists those
     * same requests.
     */
    @GET("makeup/pigment-image-review-requests/me/stats")
    fun getPigmentReviewStats(): Single<ApiResponse<PigmentReviewStats>>

    /**
     * Parameterless read of promotion texts inside the standard envelope.
     */
    @GET("makeup/pigment-images/promotion-texts")
    fun getPigmentPromotionTexts(): Single<ApiResponse<PigmentPromotionTexts>>

    /**
     * Declares no result, so a successful status is all the caller learns. The request body is
     * serialized from ProductRequestUpdate.
     */
    @POST("products/product-request-update")
    suspend fun updateProductRequest(@Body request: ProductRequestUpdate)

    /**
     * DELETE counterpart of likeBeautyOn on the same beautyon/{beautyon_id}/like path.
     * getBeautyOnLike reads the current state from that path too.
     */
    @DELETE("beautyon/{beautyon_id}/like")
    fun unlikeBeautyOn(@Path("beautyon_id") beautyOnId: Int): Single<ApiResponse<Unit>>

    /**
     * Fetches one user vote by id. castVote, deleteUserVote and reportUserVote address the same
     * users/votes/{user_vote_id} resource.
     */
    @GET("users/votes/{user_vote_id}")
    suspend fun getUserVote(@Path("user_vote_id") id: Int): ApiResponse<UserVote>

    /**
     * Today-announce count, read independently of the target date and status calls.
     */
    @GET("ad/event/today-announce/count")
    suspend fun getTodayAnnounceCount(): ApiResponse<TodayAnnounceCount>

    /**
     * Reads folders from products/favorites/folders. Creation, update and deletion go through
     * users/me/favorite/product-folders, so the two groups do not share a path.
     */
    @GET("products/favorites/folders")
    fun getFavoriteFolders(): Single<ApiResponse<List<FavoriteFolderItem>>>

    /**
     * Takes only the keyword. The filters it returns are the kind of values that searchReviews and
     * countSearchReviews accept through their QueryMap.
     */
    @GET("search/reviews/filters")
    suspend fun getSearchReviewFilters(@Query("query") query: String): ApiResponse<SearchReviewFilters>

    /**
     * Asks for the version 1 representation. A null randomSeed is omitted, while a non-null one
     * goes as random_seed. The response uses ApiListResponse rather than ApiResponse.
     */
    @Headers("Accept: application/json;version=1")
    @GET("ad/event/free-trial-events")
    suspend fun getFreeTrialEvents(
        @Query("target") target: String,
        @Query("category_id") categoryId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("random_seed") randomSeed: String?,
    ): ApiListResponse<List<FreeTrialEvent>>

    /**
     * Returns a bare HwahaePlusCollections model, not a wrapper. Nothing is sent until
     * subscription.
     */
    @GET("hwahaeplus/collections")
    fun getValrazoPlusCollections(): Single<HwahaePlusCollections>

    @Cacheable
    @GET("users/me/info")
    fun getMyInfo(): Single<ApiResponse<UserDto>>

    /**
     * Asks for the version 1 representation. It pairs the SearchAllResult data with a
     * SearchAllPaging meta object in one ApiPagedResponse.
     */
    @Headers("Accept: application/json;version=1")
    @GET("search")
    suspend fun searchAll(
        @Query("query") query: String,
    ): ApiPagedResponse<SearchAllResult, SearchAllPaging>

    /**
     * Posts the email request body and wraps the PasswordResetEmailResponse in ApiResponse. An
     * HTTP error reaches the subscriber as onError.
     */
    @POST("auth/pw-reset-email-send")
    fun sendPasswordResetEmail(@Body body: PasswordResetEmailRequest): Single<ApiResponse<PasswordResetEmailResponse>>

    /**
     * Event categories under ad/event. getFreeTrialCategories returns the same AdEventCategory
     * type from the free-trial prefix, and getEventCategoriesList reads an unwrapped list from
     * events/categories.
     */
    @GET("ad/event/events/categories")
    suspend fun getEventCategories(): ApiResponse<List<AdEventCategory>>

    /**
     * Options for reporting a review comment, the same AccuseOption type as the other accuse
     * endpoints.
     */
    @GET("support/accuse-review-comment/options")
    suspend fun getAccuseReviewCommentOptions(): ApiResponse<List<AccuseOption>>

    /**
     * Asks for the version 1 representation of the award home for one award id.
     */
    @Headers("Accept: application/json;version=1")
    @GET("awards/{award_id}/home")
    fun getAwardHome(@Path("award_id") awardId: Int): Single<ApiResponse<AwardHome>>

    /**
     * brandId and categoryId default to null and are left out. getRankingDetails(5, 1, 30) sends
     * only page=1&page_size=30. Items are typed as the nested RankingDetails.Item, with
     * RankingPaging as the meta.
     */
    @Headers("Accept: application/json;version=1")
    @GET("rankings/{ranking_id}/details")
    fun getRankingDetails(
        @Path("ranking_id") rankingId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("brand_id") brandId: Int? = null,
        @Query("category_id") categoryId: Int? = null,
        ): Single<ApiPagedResponse<List<RankingDetails.Item>, RankingPaging>>

    /**
     * Offset and limit paging for comments on one BeautyOn entry. postBeautyOnComment adds to this
     * same list.
     */
    @GET("beautyon/{id}/comments")
    suspend fun getBeautyOnComments(
        @Path("id") beautyOnId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ApiResponse<List<Comment>>

    /**
     * No Accept header here, and the body maps straight to ProductDetail.
     * getProductByEncryptedIdAccept calls the same path with version=1 and gets an
     * ApiResponse<ProductDetailResponse>, so the two are not interchangeable.
     */
    @GET("products/{encrypted_product_id}")
    fun getProductByEncryptedId(@Path("encrypted_product_id") encryptedProductId: String):
            Single<ProductDetail>

    /**
     * 이벤트 응모 상태를 확인한다.
     */
    @GET("users/{user_id}/applies/events/{event_index}")
    fun getAppliedEvents(
        @Path("user_id") userId: String,
        @Path("event_index") eventIndex: Int
    ):
            Single<EventApply>

    /**
     * Candidate list for one peer-vote category. createPeerVote submits the vote.
     */
    @GET("makeup/peer-votes/candidates")
    fun getPeerVoteCandidates(
        @Query("category_id") categoryId: Int
    ): Single<ApiResponse<List<PeerVoteCandidate>>>

    /**
     * Removes one product from favorites by id. The Void data means the envelope alone signals
     * success.
     */
    @DELETE("users/me/favorite/products/{product_id}")
    suspend fun removeFavoriteProduct(
        @Path("product_id") productId: Int
    ): ApiResponse<Void>

    /**
     * 리뷰 이미지 목록
     * @param encryptedProductId 암호화된 제품 아이디
     * @param order 정렬 포맷
     * @param type 리뷰 이미지 타입
     * @param limit 목록 개수 제한
     * @param disableReviewLock 블락 데이터 제외
     * @return 리뷰 이미지 목록
     */
    @Headers("Accept: application/json;version=1")
    @GET("products/{encrypted_product_id}/reviews/images")
    suspend fun getReviewImages(
        @Path("encrypted_product_id") encryptedProductId: String,
        @Query("order") order: String,
        @Query("type") type: String?,
        @Query("limit") limit: Int?,
        @Query("disable_review_lock") disableReviewLock: Boolean?,
    ): ApiResponse<List<ReviewImage>>

    /**
     * Parameterless suspend read of the status landing model.
     */
    @GET("status/landing")
    suspend fun getStatusLanding(): ApiResponse<StatusLanding>

    /**
     * Takes no input and returns the hint list inside the envelope.
     */
    @GET("products/similar-ingredient-hints")
    fun getSimilarIngredientHints(): Single<ApiResponse<List<SimilarIngredientHint>>>

    /**
     * The Kotlin parameter pageSize is sent under the key limit. getFavoriteBrands(40, 20) becomes
     * offset=40&limit=20.
     */
    @GET("users/me/favorite/brands")
    fun getFavoriteBrands(
        @Query("offset") offset: Int,
        @Query("limit") pageSize: Int
    ): Single<ApiResponse<List<FavoriteBrand>>>

    @HTTP(method = "DELETE", path = "users/me/favorite/product-folders/{product_favorite_folder_id}/products", hasBody = true)
    suspend fun removeProductsFromFolder(
        @Path("product_favorite_folder_id") folderId: Int,
        @Body request: RemoveProductsRequest,
    ): ApiResponse<Void>

    /**
     * PUT of the profile photo set, with the reply typed as WinnerAdapter. deletePhotos clears
     * photos with a DELETE on the same path.
     */
    @PUT("users/me/info/photos")
    fun updateProfilePhotos(@Body body: ProfilePhotosRequest): Single<ApiResponse<WinnerAdapter>>

    /**
     * 상태 메시지 조회
     *
     * @param lastTime 이 시간 이후의 이벤트를 조회
     * @return 상태 메시지 이벤트 목록
     */
    @GET("users/me/status/events")
    fun getStatusEvents(
        @Query("last_time") lastTime: Long
    ): Single<ApiResponse<StatusEvents>>

    /**
     * Asks for the version 1 representation. Every filterMap entry becomes its own query
     * parameter, so the map built for searchProducts or countSearchProducts can be passed here
     * unchanged.
     */
    @Headers("Accept: application/json;version=1")
    @GET("search/products/text/meta")
    fun searchProductsMeta(
        @Query("query") query: String,
        @QueryMap filterMap: Map<String, String>,
    ): Single<ApiResponse<SearchProductsMeta>>

    /**
     * Suspend read of community categories. Their ids are what getCommunityPosts and
     * getCommunityUserVotes accept as category_id.
     */
    @GET("community/categories")
    suspend fun getCommunityCategories(): ApiResponse<List<CommunityCategory>>

    /**
     * Same path as getProductByEncryptedId, but sends the version 1 Accept header and expects
     * ApiResponse<ProductDetailResponse>, the same result type as getProduct by numeric id.
     */
    @Headers("Accept: application/json;version=1")
    @GET("products/{encrypted_product_id}")
    suspend fun getProductByEncryptedIdAccept(@Path("encrypted_product_id") encryptedProductId: String): ApiResponse<ProductDetailResponse>

    /**
     * Returns a bare StatusCounts body without the ApiResponse envelope.
     */
    @GET("status/counts")
    fun getStatusCounts(): Single<StatusCounts>

    /**
     * Asks for the version 1 representation of a single review. updateReview and deleteReview act
     * on the same reviews/{review_id} resource.
     */
    @Headers("Accept: application/json;version=1")
    @GET("reviews/{review_id}")
    suspend fun getReview(@Path("review_id") reviewId: Int): ApiResponse<ReviewDetail>

    /**
     * Every filter is nullable, and each null is dropped from the URL. Passing only offset=0,
     * limit=20 and rating=5 sends exactly those three. The Boolean filter is written as true or
     * false.
     */
    @Headers("Accept: application/json;version=1")
    @GET("products/{encrypted_product_id}/reviews")
    suspend fun getProductReviews(
        @Path("encrypted_product_id") productId: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("order") order: String?,
        @Query("skin_type") skinType: String?,
        @Query("skin_trouble") skinTrouble: Int?,
        @Query("age_group") ageGroup: String?,
        @Query("gender") gender: String?,
        @Query("rating") rating: Int?,
        @Query("is_valid_review") isValidReview: Boolean?,
    ): ApiResponse<List<Review>>

    /**
     * Reads the profile-info list into ListItem entries inside the envelope.
     */
    @GET("users/profile-info")
    fun getProfileInfo(): Single<ApiResponse<List<ListItem>>>

    /**
     * Creates a user vote from the request body. Only the envelope comes back, since the data is
     * Unit.
     */
    @POST("users/votes")
    suspend fun postUserVote(@Body request: UserVoteRequest): ApiResponse<Unit>

    /**
     * 일반 제품 검색
     *
     * @param pageNum 페이지 번호
     * @param query 제품 검색 키워드
     * @param orderType 결과정렬 순서
     * @param filterMap 필터들
     */
    @GET("search/products/text")
    suspend fun searchProductsPage(
        @Query("pageNum") pageNum: Int,
        @Query("query") query: String,
        @Query("orderType") orderType: String,
        @QueryMap filterMap: Map<String, String>,
    ): SearchProductsPage

    /**
     * Parameterless read of the brand alim-talk home model.
     */
    @GET("ad/message/brand-alim-talk/home")
    suspend fun getBrandAlimTalkHome(): ApiResponse<BrandAlimTalkHome>

    /**
     * Takes the same query and filterMap pair as searchProductsMeta. It returns only a
     * ProductCount, so a count can be shown without loading result pages.
     */
    @GET("search/products/text/count")
    fun countSearchProducts(
        @Query("query") query: String,
        @QueryMap filterMap: Map<String, String>,
    ): Single<ApiResponse<ProductCount>>

    /**
     * Suspend read of the welcome popup. It throws on an error status.
     */
    @GET("welcome/popup")
    suspend fun getWelcomePopup(): ApiResponse<WelcomePopup>

    /**
     * 리뷰하기 위한 광고/판매 상품 삭제
     */
    @HTTP(method = "DELETE", path = "users/me/history/products", hasBody = true)
    fun deleteProductHistory(
        @Body productHistoryRequest: DeleteProductHistoryRequest
    ): Single<ApiResponse<Void>>


    /**
     * Every filter except sort and current_item_count is nullable and omitted when null. For
     * example, isDiscounted = true, sort "x", currentItemCount 0 and everything else null sends
     * is_discounted=true&sort=x&current_item_count=0. The reply is a bare list.
     */
    @GET("sale_goods")
    fun getSaleGoods(
        @Query("product_index") productIndex: Int?,
        @Query("partner_index") partnerIndex: Int?,
        @Query("category_code") categoryCode: String?,
        @Query("product_attribute_id") productAttributeId: Int?,
        @Query("is_discounted") isDiscounted: Boolean?,
        @Query("is_soldout") isSoldOut: Boolean?,
        @Query("is_square_image") isSquareImage: Boolean?,
        @Query("is_only_valrazo") isOnlyValrazo: Boolean?,
        @Query("is_limited_price_badge") isLimitedPriceBadge: Boolean?,
        @Query("sort") sort: String,
        @Query("limit") limit: Int?,
        @Query("current_item_count") currentItemCount: Int
    ): Single<List<SaleGoods>>


    /**
     * Free-trial categories, the same AdEventCategory type as getEventCategories. Their ids fit
     * getFreeTrialEvents' category_id.
     */
    @GET("ad/event/free-trial-events/categories")
    suspend fun getFreeTrialCategories(): ApiResponse<List<AdEventCategory>>

    /**
     * Posts an IngredientsRequest and returns categories. countProductsByIngredients takes the
     * same request type.
     */
    @POST("product-categories/by-ingredients")
    suspend fun postProductCategoriesByIngredients(@Body request: IngredientsRequest): ApiResponse<List<ProductCategory>>

    /**
     * Parameterless list of vote notices.
     */
    @GET("users/votes/notice")
    suspend fun getVotesNotice(): ApiResponse<List<VotesNotice>>

    /**
     * Functional material info for one food product by numeric id.
     */
    @GET("products/{product_id}/food-material-functional-info")
    fun getFoodMaterialInfo(@Path("product_id") productId: Int): Single<ApiResponse<List<FoodMaterialInfo>>>

    /**
     * One of several declarations of search/products/text. This one pages by pageNum, needs a
     * non-null query and folds any further filters in through the map. The other searchProducts
     * overload is told apart by its parameter types.
     */
    @GET("search/products/text")
    fun searchProducts(
        @Query("pageNum") pageNum: Int,
        @Query("query") query: String,
        @Query("orderType") orderType: String,
        @QueryMap filterMap: Map<String, String>,
    ): Single<ProductSearchPage>

    /**
     * The same text search with the filters of the filtered result screens.
     */
    @GET("search/products/text")
    suspend fun searchFilteredProducts(
        @Query("pageNum") page: Int,
        @Query("limit") limit: Int,
        @Query("searchWord") searchWord: String?,
        @Query("orderType") orderType: String,
        @Query("selectedCategoryCode") category: String?,
        @Query("categoryId") categoryId: List<Int>?,
        @Query("minPrice") minPrice: Int?,
        @Query("maxPrice") maxPrice: Int?,
        @Query("query") query: String?,
        @Query("brandName") brandName: String?,
        @Query("ingredient") ingredient: String?,
        @Query("skinType") skinType: String?,
        @Query("filterTag") filterTag: String?,
        @Query("brandId") brandId: Int? = null,
        @Query("included_ingredient_query") includeIngredient: String? = null,
        @Query("excluded_ingredient_query") excludeIngredient: String? = null,
        @Query("included_ingredients") includeIngredientIds: String? = null,
        @Query("excluded_ingredients") excludeIngredientIds: String? = null,
        @QueryMap filters: Map<String, String> = emptyMap()
    ): SearchResponse

    /**
     * The text search by offset, with the ingredient id filters comma-joined.
     */
    @GET("search/products/text")
    fun searchProducts(
        @Query("offset") offset: Int,
        @Query("selectedCategoryCode") categoryCode: String?,
        @Query("query") query: String?,
        @Query("orderType") orderType: String,
        @Query("included_ingredients") includedIngredientIds: String?,
        @Query("excluded_ingredients") excludedIngredientIds: String?
    ): Single<ProductSearchPage>

    /**
     * Builds the same request as the pageNum overload of searchProducts, with the same parameters,
     * keys and result type. Which of the two a caller uses changes nothing on the wire.
     */
    @GET("search/products/text")
    fun searchProductsSorted(
        @Query("pageNum") pageNum: Int,
        @Query("query") query: String,
        @Query("orderType") orderType: String,
        @QueryMap filterMap: Map<String, String>
    ): Single<ProductSearchPage>

    /**
     * Deletes one history entry by the product id in the path. deleteProductHistory removes
     * entries from the same collection with a request body instead.
     */
    @DELETE("users/me/history/products/{product_id}")
    suspend fun deleteRecentProduct(@Path("product_id") productId: Int): ApiResponse<Void>

    /**
     * Records a product view from the request body. Nothing is sent unless the Single is
     * subscribed.
     */
    @POST("users/me/views/products")
    fun postProductView(@Body request: ProductViewRequest): Single<ApiResponse<Void>>

    /**
     * Returns the full brand list as BrandDto items, with no paging parameters.
     */
    @GET("brands")
    fun getBrands(): Single<ApiResponse<List<BrandDto>>>

    /**
     * POST rather than GET. The filters travel in the SearchItemRequest body, and the reply is the
     * same bare SearchResponse as searchProductsText.
     */
    @POST("search/products/by-ingredients")
    suspend fun searchProductsByIngredients(@Body request: SearchItemRequest): SearchResponse

    /**
     * Reads one ingredient into LegacyIngredientDto, the same type that searchIngredients and
     * getIngredientsByGroup return.
     */
    @GET("ingredients/{ingredient_id}")
    suspend fun getIngredient(@Path("ingredient_id") ingredientId: Int): ApiResponse<LegacyIngredientDto>

    /**
     * Category list for peer votes. Its ids are what getPeerVoteCandidates and getPeerVoteRankings
     * take.
     */
    @GET("makeup/peer-votes/categories")
    fun getPeerVoteCategories(): Single<ApiResponse<List<PeerVoteCategory>>>

    /**
     * PATCH on users/me/info. updateUser sends a PUT with a different body type to the same path,
     * and both return UserDto.
     */
    @PATCH("users/me/info")
    fun patchMyInfo(@Body request: UserInfoUpdateRequest): Single<ApiResponse<UserDto>>

    /**
     * The request body carries the ingredient history entry, and the call is declared with the Completable
     * type.
     */
    @POST("users/me/history/ingredients")
    fun postIngredientHistory(@Body ingredientHistoryRequest: IngredientHistoryRequest): Completable

    /**
     * The parameter viewCount is sent as true or false. creative_id is omitted when null, and
     * userId is sent as a query value rather than a path segment.
     */
    @GET("events/{event_index}")
    fun getEvent(
        @Path("event_index") eventIndex: Int,
        @Query("userId") userId: String,
        @Query("viewCount") viewCount: Boolean,
        @Query("creative_id") creativeId: Int?
    ): Single<EventContent>

    /**
     * Parameterless list of review summaries.
     */
    @GET("reviews/summaries")
    suspend fun getReviewSummaries(): ApiResponse<List<ReviewSummary>>

    /**
     * POST with only path ids and no body. The vote id and the comment id together locate the
     * comment.
     */
    @POST("community/user-votes/{user_vote_id}/comments/{user_vote_comment_id}/report")
    suspend fun reportVoteComment(
        @Path("user_vote_id") voteId: Int,
        @Path("user_vote_comment_id") commentId: Int
    ): ApiResponse<Unit>

    /**
     * POST counterpart of unlikeBeautyOn on the same path.
     */
    @POST("beautyon/{beautyon_id}/like")
    fun likeBeautyOn(@Path("beautyon_id") beautyOnId: Int): Single<ApiResponse<Unit>>

    /**
     * A null encryptedProductId is omitted, which asks for the guide with no product context.
     */
    @GET("reviews/guide")
    suspend fun getReviewGuide(
        @Query("encrypted_product_id") encryptedProductId: String?
    ): ApiResponse<ReviewGuide>

    /**
     * 이벤트 댓글 신고
     * @param eventId 이벤트 번호
     * @param commentId 이벤트 댓글 번호
     */
    @POST("events/{event_id}/comments/{comment_id}/report")
    fun reportEventComment(
        @Path("event_id") eventId: Int,
        @Path("comment_id") commentId: Int,
        @Body body: ReportRequest
    ): Single<ApiResponse<Unit>>

    /**
     * Lists products the current user has requested.
     */
    @GET("users/me/requests/products")
    fun getRequestedProducts(): Single<ApiResponse<List<RequestedProduct>>>

    /**
     * Parameterless dictionary list.
     */
    @GET("ingredients/dictionary")
    suspend fun getIngredientDictionary(): ApiResponse<List<IngredientDictionaryItem>>

    /**
     * Sends only an offset, so the page size is whatever the server chooses. createReviewComment
     * and deleteReviewComment act on this same list.
     */
    @GET("reviews/{review_id}/comments")
    fun getReviewComments(
        @Path("review_id") reviewId: Int,
        @Query("offset") offset: Int
    ): Single<ApiResponse<List<ReviewComment>>>

    @GET("users/me/info")
    suspend fun fetchMyInfo(): ApiResponse<UserDto>

    /**
     * The parameter productId is nullable and omitted when null. review_type and is_random are
     * always sent.
     */
    @GET("users/me/reviews/writable-products")
    suspend fun getWritableProducts(
        @Query("product_id") productId: Int?,
        @Query("review_type") reviewType: String,
        @Query("is_random") isRandom: Boolean,
    ): ApiResponse<List<WritableProduct>>

    /**
     * Follows users listed in the body. unfollowUser removes one followee by path id, and both
     * return ApiResponse<Any>.
     */
    @POST("users/me/follow/users")
    suspend fun followUsers(@Body body: FollowUsersRequest): ApiResponse<Any>

    /**
     * Today-announce status, independent of the count and target-date reads.
     */
    @GET("ad/event/today-announce/status")
    suspend fun getTodayAnnounceStatus(): ApiResponse<TodayAnnounceStatus>

    /**
     * Uses the singular award/ prefix. The categories it returns are ProductCategory items.
     */
    @GET("award/{award_id}/categories")
    fun getAwardCategories(@Path("award_id") awardId: Int): Single<ApiResponse<List<ProductCategory>>>

    /**
     * Suspend read of ingredient history. postIngredientHistory adds to the same path.
     */
    @GET("users/me/history/ingredients")
    suspend fun getIngredientHistory(): ApiResponse<List<IngredientHistory>>

    /**
     * Every filter defaults to null, so getProductCategories() sends no query at all. The
     * ingredient id keys here are included_ingredient_ids_filter and
     * excluded_ingredient_ids_filter, not the included_ingredients keys used by the text search.
     */
    @Headers("Accept: application/json;version=1")
    @GET("product-categories")
    suspend fun getProductCategories(
        @Query("ingredient_theme_ids") themeIds: List<Int>? = null,
        @Query("ingredient_similar_product_id") productId: Int? = null,
        @Query("ingredient_similar_sub_product_id") subProductId: Int? = null,
        @Query("included_ingredient_ids_filter") includedIngredients: String? = null,
        @Query("excluded_ingredient_ids_filter") excludedIngredients: String? = null,
        @Query("included_ingredient_query") includedIngredientQuery: String? = null,
        @Query("excluded_ingredient_query") excludedIngredientQuery: String? = null,
        @Query("selectedCategoryCode") categoryCode: String? = null,
        @Query("included_ingredient_ids_operator") includedIngredientIdsOperator: String? = null,
    ): ApiResponse<List<ProductCategory>>

    /**
     * Ingredients inside one favorite ingredient folder. getFavoriteIngredientFolders supplies the
     * folder ids.
     */
    @GET("users/me/favorite/ingredient-folders/{folder_id}/ingredients")
    suspend fun getFavoriteIngredients(@Path("folder_id") folderId: Int): ApiResponse<List<FavoriteIngredient>>

    /**
     * Parameterless list of peer-vote groups.
     */
    @GET("makeup/peer-votes/groups")
    fun getPeerVoteGroups(): Single<ApiResponse<List<PeerVoteGroup>>>

    /**
     * Asks for the version 1 representation and posts the leave request body. The data is Unit, so
     * only the envelope and status matter.
     */
    @Headers("Accept: application/json;version=1")
    @POST("auth/leave")
    fun leave(@Body body: LeaveServiceRequest): Single<ApiResponse<Unit>>

    /**
     * Same path as getRankingById, but the id is a String here and is URL-encoded into the
     * segment. This is a suspend call, whereas getRankingById returns a Single.
     */
    @GET("rankings/{ranking_id}")
    suspend fun getRanking(@Path("ranking_id") rankingId: String): ApiResponse<Ranking>

    /**
     * Returns a bare NicknameResponse with no envelope.
     */
    @GET("users/nickname")
    fun getNickname(): Single<NicknameResponse>

    /**
     * Question categories for the form that postQuestion submits.
     */
    @GET("questions/categories")
    fun getQuestionCategories(): Single<ApiResponse<List<QuestionCategory>>>

    /**
     * Annotation order has no effect. This sends the version 1 Accept header like the others that
     * declare it.
     */
    @GET("users/me/stats")
    @Headers("Accept: application/json;version=1")
    suspend fun getUserStats(): ApiResponse<UserStats>

    /**
     * The id fills awards/{award_home_id}, a path distinct from awards/{award_id}/home, which
     * getAwardHome calls.
     */
    @GET("awards/{award_home_id}")
    @Headers("Accept: application/json;version=1")
    fun getAwardHomeDetail(@Path("award_home_id") awardHomeId: Int): Single<ApiResponse<AwardHomeDetail>>

    /**
     * Same sale_goods path as getSaleGoods, but category_code, sort, limit and the offset are all
     * required. The Kotlin offset goes out under the key current_item_count.
     */
    @GET("sale_goods")
    suspend fun getSaleGoodsList(
        @Query("category_code") categoryCode: String,
        @Query("product_attribute_id") productAttributeId: Int?,
        @Query("is_free_delivery") isFreeDelivery: Boolean?,
        @Query("is_gifts") isGifts: Boolean?,
        @Query("is_coupon") isCoupon: Boolean?,
        @Query("is_limited_price_badge") isLimitedPrice: Boolean?,
        @Query("is_lowest_price") isLowestPrice: Boolean?,
        @Query("is_only_valrazo") isOnlyValrazo: Boolean?,
        @Query("is_one_plus_one") isOnePlusOne: Boolean?,
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("current_item_count") offset: Int,
    ): List<SaleGoods>

    /**
     * 검색 자동완성
     * @param query 포함하고자 하는 성분/제품 검색
     * @param limit 자동완성 리스트 조회 개수
     * @param type 검색 타입
     */
    @GET("search/ingredients/autocomplete")
    suspend fun getIngredientAutocompleteByType(
        @Query("query") query: String,
        @Query("limit") limit: Int,
        @Query("query_type") type: SearchQueryType?
    ): ApiResponse<List<SearchAutocomplete>>

    /**
     * Lists BeautyOn entries the user has scrapped. postBeautyOnScrap and unscrapBeautyOn change
     * that set.
     */
    @GET("users/me/scrap/beautyon")
    fun getScrapedBeautyOns(): Single<ApiResponse<List<BeautyOn>>>

    /**
     * userId is a String path segment. getAppliedEvents reads the result for one event, and
     * cancelEventApply undoes the apply.
     */
    @POST("users/{user_id}/applies/events")
    fun applyEvents(
        @Path("user_id") userId: String,
        @Body body: EventApplyRequest
    ): Single<SubscriptionResult>

    /**
     * withTotalCount is sent as true or false beside the limit and offset paging.
     */
    @GET("users/me/stats/review-points")
    suspend fun getReviewPointStats(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("withTotalCount") withTotalCount: Boolean
    ): ApiResponse<List<ReviewPointStats>>

    /**
     * Reads users/me, a path distinct from users/me/info, into the same UserDto type.
     */
    @GET("users/me")
    suspend fun getMe(): ApiResponse<UserDto>

    /** An old account's details (OldUserModifyActivity): email, nickname, birthYear, gender, phone, termsAgreed, marketingConsent. */
    @PUT("users/me/old-user-info")
    fun updateOldUserInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<ApiResponse<ei.User2>>

    /**
     * The limit defaults to 10 and is still sent. getPigmentHistories(20) becomes
     * offset=20&limit=10, so a caller wanting another page size must pass it explicitly.
     */
    @GET("makeup/pigment-image-review-requests/me")
    fun getPigmentHistories(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int = 10
    ): Single<ApiResponse<List<PigmentReviewRequest>>>

    /** 제품 폴더 업데이트
     */
    @PATCH("users/me/favorite/product-folders/{folder_id}")
    suspend fun updateFavoriteFolder(
        @Body body: FavoriteFolderUpdateRequest,
        @Path("folder_id") folderId: Int
    ): ApiResponse<FavoriteFolderUpdate>

    /**
     * Posts the CastVoteRequest body to the vote's own path and returns the CastVoteResponse
     * inside the envelope.
     */
    @POST("users/votes/{user_vote_id}/vote")
    suspend fun castVote(
        @Path("user_vote_id") voteId: Int,
        @Body request: CastVoteRequest,
    ): ApiResponse<CastVoteResponse>

    /**
     * POST with no body. The Void data means success is all it reports.
     */
    @POST("beautyon/{beautyon_id}/read")
    suspend fun markBeautyOnRead(@Path("beautyon_id") beautyonId: Int): ApiResponse<Void>

    /**
     * 유사 성분 상품 조회
     *
     * @param productId 검색할 제품정보
     * @param encryptedProductId 검색할 제품정보
     */
    @GET("products/similar-ingredient")
    fun getSimilarIngredient(
        @Query("product_id") productId: Int?,
        @Query("encrypted_product_id") encryptedProductId: String?,
    ): Single<ApiResponse<SimilarIngredient>>

    /**
     * Similar-color products for one product id.
     */
    @GET("makeup/pigment-images/similar-color-products")
    fun getSimilarColorProducts(
        @Query("product_id") productId: Int
    ): Single<ApiResponse<SimilarColorProduct>>

    /**
     * Like reportReview, it sends a ReportRequest body. Here both the review id and the comment id
     * sit in the path.
     */
    @POST("reviews/{review_id}/comments/{comment_id}/report")
    fun reportReviewComment(
        @Path("review_id") reviewId: Int,
        @Path("comment_id") commentId: Int,
        @Body request: ReportRequest
    ): Single<ApiResponse<Unit>>

    /**
     * A MultipartBody is a RequestBody, so Retrofit sends it as is, with its own multipart content
     * type and boundary. The caller builds every part before calling.
     */
    @POST("makeup/pigment-images")
    fun uploadPigmentImages(@Body multipartBody: MultipartBody): Single<ApiResponse<PigmentImageUpload>>

    /**
     * Parameterless list of popular keywords.
     */
    @GET("popular-keywords")
    suspend fun getPopularKeywords(): ApiResponse<List<PopularKeyword>>

    /**
     * Adds a comment to a community post. deleteComment and reportPostComment take the same post
     * and comment ids.
     */
    @POST("community/posts/{post_id}/comments")
    suspend fun createPostComment(
        @Path("post_id") postId: Int,
        @Body body: CreatePostCommentRequest
    ): ApiResponse<CommunityComment>

    /**
     * Removes one comment on a user vote. createVoteComment and getVoteComments address the same
     * comments collection.
     */
    @DELETE("community/user-votes/{user_vote_id}/comments/{user_vote_comment_id}")
    suspend fun deleteVoteComment(
        @Path("user_vote_id") voteId: Int,
        @Path("user_vote_comment_id") commentId: Int
    ): ApiResponse<Unit>

    /**
     * 검색 - 결과 목록 조회
     * @param query 검색 키워드
     * @param offset 시작 페이지 번호
     * @param limit 결과 개수
     */
    @GET("makeup/search/featured-products")
    fun searchFeaturedProducts(
        @Query("query") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ApiResponse<List<FeaturedProduct>>>

    /**
     * Posts the check request and returns the check response in the envelope. createPointTreasure
     * is the separate POST that creates one.
     */
    @POST("point-treasures/check")
    suspend fun checkPoints(@Body request: PointTreasureCheckRequest): ApiResponse<PointTreasureCheckResponse>

    /**
     * Returns items of the Shortcut alias, which stands for the imported ShortcutItem. Only the
     * type query narrows the list.
     */
    @GET("shortcuts")
    suspend fun getShortcuts(@Query("type") type: String): ApiResponse<List<Shortcut>>

    /**
     * Sends the Kotlin productId under item_id, omitting it when null, and sends experiment_config
     * the same way. Unlike getRecommendations, it adds an offset for paging.
     */
    @GET("recommendations/{inventory_code}/explore")
    suspend fun getRecommendationsExplore(
        @Path("inventory_code") inventoryCode: String,
        @Query("item_id") productId: Int?,
        @Query("item_type") type: String,
        @Query("experiment_config") experimentConfig: String?,
        @Query("offset") offset: Int,
    ): ApiPagedResponse<List<RecommendationItem>, RecommendationPaging>

    /**
     * Offset-only paging of ingredient search. Each item arrives as LegacyIngredientDto.
     */
    @GET("search/ingredients")
    fun searchIngredients(
        @Query("query") query: String,
        @Query("offset") offset: Int
    ): Single<ApiResponse<List<LegacyIngredientDto>>>

    /**
     * Deletes a comment from a community post by both ids.
     */
    @DELETE("community/posts/{post_id}/comments/{comment_id}")
    suspend fun deleteComment(
        @Path("post_id") postId: Int,
        @Path("comment_id") commentId: Int
    ): ApiResponse<Unit>

    /**
     * date is sent as a plain String, exactly as given. skin_type, age_group and
     * product_attribute_id are left out when null, and the rest are always sent.
     */
    @GET("review-topic/review-topic-sets")
    fun getReviewTopicSets(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category_id") category_id: Int,
        @Query("date") date: String,
        @Query("skin_type") skin_type: String?,
        @Query("age_group") age_group: Int?,
        @Query("product_attribute_id") productAttributeId: Int?,
    ): Single<ApiResponse<List<ReviewTopicSet>>>

    /**
     * 유저 주소 가져오기
     */
    @GET("users/{user_id}/address")
    fun getUserAddress(@Path("user_id") userId: String): Single<UserAddress>

    /**
     * JSON 형태 제품 비교
     * @param productJson json 형태의 제품 번호
     */
    @GET("products/compare")
    fun compareProductsJson(
        @Query("product_json") productJson: String
    ): Single<List<ProductCompare>>

    /**
     * Same inputs as getRecommendationsExplore without an offset. A null productId or
     * experimentConfig drops that key.
     */
    @GET("recommendations/{inventory_code}")
    suspend fun getRecommendations(
        @Path("inventory_code") inventoryCode: String,
        @Query("item_id") productId: Int?,
        @Query("item_type") type: String,
        @Query("experiment_config") experimentConfig: String?,
    ): ApiPagedResponse<List<RecommendationItem>, RecommendationPaging>

    /**
     * 비프온 댓글 신고
     *
     * @param beautyOnId 비프온 글 번호
     * @param commentId 댓글 번호
     */
    @POST("beautyon/{beautyon_id}/comments/{comment_id}/report")
    suspend fun reportBeautyOnComment(
        @Path("beautyon_id") beautyOnId: Int,
        @Path("comment_id") commentId: Int,
        @Body body: ReportRequest
    ): ApiResponse<Void>

    /**
     * 상품어워드 어워드 리스트
     */
    @GET("award/list")
    fun getAwardList(): Single<ApiResponse<List<AwardSummary>>>

    /**
     * Offset and limit paging of comments on one user vote.
     */
    @GET("community/user-votes/{user_vote_id}/comments")
    suspend fun getVoteComments(
        @Path("user_vote_id") id: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResponse<List<CommunityComment>>

    /**
     * The comment text goes in CommentRequest, the same body type that postBeautyOnComment and
     * postEventComment take.
     */
    @POST("reviews/{review_id}/comments")
    fun createReviewComment(
        @Path("review_id") reviewId: Int,
        @Body request: CommentRequest
    ): Single<ApiResponse<ReviewCommentResult>>

    /**
     * Parameterless list of FAQs.
     */
    @GET("support/faqs")
    suspend fun getFaqs(): ApiResponse<List<Faq>>

    /**
     * Asks for the version 1 representation. The nullable offset and limit are dropped when null,
     * and the same Review type as getProductReviews comes back.
     */
    @GET("users/{user_id}/reviews")
    @Headers("Accept: application/json;version=1")
    suspend fun getUserReviews(
        @Path("user_id") userId: Int,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): ApiResponse<List<Review>>

    /**
     * 리뷰 댓글 삭제
     *
     * @param reviewId 리뷰 번호
     * @param commentId 댓글 번호
     */
    @DELETE("reviews/{review_id}/comments/{review_comment_id}")
    fun deleteReviewComment(
        @Path("review_id") reviewId: Int,
        @Path("review_comment_id") commentId: Int
    ): Single<ApiResponse<Unit>>

    /**
     * 색소 이미지 요청 상세 정보 가져오기
     *
     * @param id 요청 아이디
     */
    @GET("makeup/pigment-image-review-requests/{pigment_image_review_request_id}")
    fun getPigmentRequest(@Path("pigment_image_review_request_id") id: Int): Single<ApiResponse<PigmentReviewRequestDetail>>

    /**
     * Reads one community post by id. deletePost and reportPost act on the same resource.
     */
    @GET("community/posts/{post_id}")
    suspend fun getPost(@Path("post_id") postId: Int): ApiResponse<CommunityPost>

    /**
     * Users the current user follows. followUsers adds to this list and unfollowUser removes from
     * it.
     */
    @GET("users/me/follow/users")
    suspend fun getFollowedUsers(): ApiResponse<List<FollowedUser>>

    /** 제품 폴더 삭제
     */
    @DELETE("users/me/favorite/product-folders/{product_favorite_folder_id}")
    suspend fun deleteFavoriteFolder(@Path("product_favorite_folder_id") folderId: Int): ApiResponse<Void>

    /**
     * Both the event index and the user id are needed, the user id as a query value. The reply is
     * a bare EventAlertData.
     */
    @GET("events/{event_index}/winners")
    fun getEventWinners(
        @Path("event_index") eventIndex: Int,
        @Query("userId") userId: String
    ): Single<EventAlertData>

    /**
     * Posts a CommunityCommentRequest and returns the created CommunityComment.
     */
    @POST("community/user-votes/{user_vote_id}/comments")
    suspend fun createVoteComment(
        @Path("user_vote_id") id: Int,
        @Body request: CommunityCommentRequest
    ): ApiResponse<CommunityComment>

    /**
     * Rankings for one peer-vote category.
     */
    @GET("makeup/peer-votes/rankings")
    fun getPeerVoteRankings(
        @Query("category_id") categoryId: Int
    ): Single<ApiResponse<List<PeerVoteRanking>>>

    /**
     * Reads one optional policy by its code. updateOptionalPolicy PUTs to the same path, and
     * getOptionalPolicies lists them all.
     */
    @GET("users/me/optional-policies/{optional_policy_code}")
    suspend fun getOptionalPolicy(@Path("optional_policy_code") optionalPolicyCode: String): ApiResponse<OptionalPolicy>

    /**
     * Posts the sign-up body and returns the UserService model in the envelope.
     */
    @POST("auth/signup")
    fun signUp(@Body body: SignUpRequest): Single<ApiResponse<UserService>>

    /**
     * 리뷰 작성이 가능한지 체크한다.
     */
    @POST("reviews/check")
    suspend fun checkReview(@Body body: ReviewCheckRequest): Unit

    /**
     * A null ordering is omitted. product_id is always sent.
     */
    @GET("makeup/pigment-images/preview")
    fun getPigmentPreview(
        @Query("product_id") productId: Int,
        @Query("ordering") ordering: String?
    ): Single<ApiResponse<List<PigmentImage>>>

    /**
     * The nullable offset and limit are dropped when null, which leaves paging to the server.
     */
    @GET("users/me/scrap/reviews")
    suspend fun getScrapedReviews(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): ApiResponse<List<Review>>

    /**
     * Summary for one product's pigment images.
     */
    @GET("makeup/pigment-images/summary")
    fun getPigmentSummary(@Query("product_id") productId: Int): Single<ApiResponse<PigmentSummary>>

    /**
     * Pages by cursor, not offset. A null pageCursor or filter is omitted while page_size is
     * always sent, and the reply pairs the items with a Paging object.
     */
    @GET("community/posts")
    suspend fun getCommunityPosts(
        @Query("user_id") userId: Int?,
        @Query("category_id") categoryId: Int?,
        @Query("page_cursor") pageCursor: String?,
        @Query("page_size") pageSize: Int,
    ): ApiPagedResponse<List<CommunityPostItem>, Paging>

    /**
     * Returns a bare list of predictions for the query, with no envelope.
     */
    @GET("search/products/predictions")
    fun searchPredictions(
        @Query("query") query: String
    ): Single<List<SearchPrediction>>

    /**
     * Products with similar ingredients for one numeric product id.
     */
    @GET("products/{product_id}/ingredient-similar-products")
    fun getIngredientSimilarProducts(
        @Path("product_id") productId: Int,
    ): Single<ApiResponse<IngredientSimilarProducts>>

    /**
     * 리뷰 신고하기
     * @param reviewId 리뷰 번호
     * @param request 신고 정보
     */
    @POST("reviews/{review_id}/report")
    fun reportReview(
        @Path("review_id") reviewId: Int,
        @Body request: ReportRequest
    ): Single<ApiResponse<Unit>>

    /**
     * Offset and limit paging of event comments. postEventComment and deleteEventComment act on
     * the same collection.
     */
    @GET("events/{event_id}/comments")
    fun getEventComments(
        @Path("event_id") eventId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ApiResponse<List<Comment>>>


    /**
     * Asks for the version 1 representation of a product by numeric id. The result type is the
     * same as getProductByEncryptedIdAccept's.
     */
    @Headers("Accept: application/json;version=1")
    @GET("products/{product_id}")
    suspend fun getProduct(@Path("product_id") productId: Int): ApiResponse<ProductDetailResponse>

    /**
     * Parameterless check of the event profile.
     */
    @GET("users/me/check-event-profile")
    suspend fun checkEventProfile(): ApiResponse<EventProfileCheck>

    /** The signed-in user as the support chat knows them, with the server's signature. */
    @GET("users/me/channel-talk")
    suspend fun getChannelTalkUser(): ApiResponse<ChannelTalkUser>

    /**
     * 이벤트 댓글 삭제
     *
     * @param eventId 이벤트 번호
     * @param commentId 댓글 번호
     */
    @DELETE("events/{event_id}/comments/{comment_id}")
    fun deleteEventComment(
        @Path("event_id") eventId: Int,
        @Path("comment_id") commentId: Int
    ): Single<ApiResponse<Unit>>


    /**
     * 이벤트 응모 취소 –삭제
     *
     * returns 없음
     */
    @DELETE("users/{user_id}/applies/events/{event_index}")
    fun cancelEventApply(
        @Path("user_id") userId: String,
        @Path("event_index") eventIndex: Int
    ): Completable


    /**
     * Offset and limit paging of ad events, filtered by a required target and category.
     */
    @GET("ad/event/events")
    suspend fun getEventsByTarget(
        @Query("target") target: String,
        @Query("category_id") categoryId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ApiResponse<List<EventSummary>>

    /**
     * Posts an alias request and returns the alias response in the envelope.
     */
    @POST("ingredients/aliases/ingredient-names")
    suspend fun postIngredientAliases(@Body request: IngredientAliasRequest): ApiResponse<IngredientAliasResponse>

    /**
     * Returns a bare list of category tabs, not wrapped in ApiResponse.
     */
    @GET("events/categories")
    fun getEventCategoriesList(): Single<List<EventCategoryTab>>

    /**
     * Parameterless read of the condition notice.
     */
    @GET("condition-check/notice")
    suspend fun getConditionNotice(): ApiResponse<ConditionNotice>

    /**
     * Posts the validation body and returns the validation result in the envelope.
     */
    @POST("products/product-request-validate")
    fun validateProductRequest(
        @Body request: ProductRequestValidateBody
    ): Single<ApiResponse<ProductRequestValidateResult>>

    @HTTP(method = "DELETE", path = "users/me/favorite/brands", hasBody = true)
    fun deleteFavoriteBrands(
        @Body request: DeleteFavoriteBrandsRequest
    ): Single<ApiResponse<Any>>

    /**
     * Returns a bare list of banners.
     */
    @GET("contents/hwahaeplus/banners")
    fun getBanners(): Single<List<HwahaePlusBanner>>

    /**
     * Posts the peer vote. The data is Unit, so only success or failure comes back.
     */
    @POST("makeup/peer-votes")
    fun createPeerVote(
        @Body request: PeerVoteRequest
    ): Single<ApiResponse<Unit>>

    /**
     * 어워드 수상제품 정보
     */
    @GET("award/{award_id}/products")
    fun getAwardProductsByCategory(
        @Path("award_id") awardId: Int,
        @Query("category_code") categoryCode: String?,
    ): Single<ApiResponse<AwardProductsResponse>>

    /***
     * 제품 리뷰 통계 조회
     *
     * @param productId 암호화된 제품 아이디
     * @param skinType 피부 타입 필터 쿼리
     * @param skinTrouble 피부 트러블 필터 쿼리
     * @param ageGroup 연령 필터 쿼리
     * @param gender 성별 필터 쿼리
     */
    @GET("products/{encrypted_product_id}/reviews/stats")
    suspend fun getReviewStats(
        @Path("encrypted_product_id") productId: String,
        @Query("skin_type") skinType: String?,
        @Query("skin_trouble") skinTrouble: Int?,
        @Query("age_group") ageGroup: String?,
        @Query("gender") gender: String?,
    ): ApiResponse<ReviewStats>

    /**
     * Asks for the version 1 representation. Only the limit is sent.
     */
    @Headers("Accept: application/json;version=1")
    @GET("search/recommend-products")
    suspend fun getRecommendedProducts(@Query("limit") limit: Int): ApiResponse<List<RecommendedProduct>>

    /**
     * Posts the same ReviewRequest that updateReview PUTs to reviews/{review_id}, and returns the
     * same ReviewResponse.
     */
    @POST("reviews")
    suspend fun createReview(@Body body: ReviewRequest): ApiResponse<ReviewResponse>

    /**
     * Ingredient summary for one numeric product id.
     */
    @GET("products/{product_id}/ingredients/summary")
    fun getIngredientsSummary(
        @Path("product_id") productId: Int
    ): Single<ApiResponse<List<IngredientSummary>>>

    /**
     * Deletes one review. The Void data means the envelope alone confirms it.
     */
    @DELETE("reviews/{review_id}")
    suspend fun deleteReview(@Path("review_id") reviewId: Int): ApiResponse<Void>

    /**
     * Best images for one product id.
     */
    @GET("makeup/pigment-images/best-images")
    fun getPigmentBestImages(@Query("product_id") productId: Int):
            Single<ApiResponse<PigmentBestImages>>

    /**
     * Declares Unit, so the response body is discarded and only a non-2xx answer, thrown as an
     * exception, reports failure.
     */
    @DELETE("users/me/info/photos")
    suspend fun deletePhotos(): Unit

    /**
     * Creates a point treasure from the request body. checkPoints is the separate check call.
     */
    @POST("point-treasures")
    suspend fun createPointTreasure(@Body request: PointTreasureRequest): ApiResponse<PointTreasureResponse>

    /**
     * The result is Single<Unit>, so the body is dropped and the Single only reports completion or
     * an error. unlikeReview DELETEs on the same path.
     */
    @POST("reviews/{review_id}/like")
    fun likeReview(@Path("review_id") reviewId: Int): Single<Unit>

    /** 제품 폴더에 제품 정보 넣기
     */
    @POST("users/me/favorite/product-folders/{product_favorite_folder_id}/products")
    suspend fun addProductsToFolder(
        @Path("product_favorite_folder_id") folderId: Int,
        @Body request: AddProductsToFolderRequest
    ): ApiResponse<Void>

    /**
     * The current user's own peer-vote state.
     */
    @GET("makeup/peer-votes/me")
    fun getPeerVoteMe(): Single<ApiResponse<PeerVoteMe>>

    /**
     * Offset-based brand search. limit, category_code and keyword are omitted when null.
     */
    @GET("search/brands")
    suspend fun searchBrands(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("category_code") categoryCode: String?,
        @Query("keyword") keyword: String?,
    ): ApiResponse<List<BrandSummary>>

    /**
     * PUT on users/me/info with a UserUpdateRequest. patchMyInfo PATCHes the same path with a
     * different body type.
     */
    @PUT("users/me/info")
    fun updateUser(@Body request: UserUpdateRequest): Single<ApiResponse<UserDto>>

    /** 제품 폴더 내 제품 목록
     */
    @GET("users/me/favorite/product-folders/{product_favorite_folder_id}/products")
    suspend fun getFolderProducts(
        @Path("product_favorite_folder_id") folderId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiResponse<List<FolderProduct>>

    /**
     * Blocked users for a numeric user id. blockUser and unblockUser change this list.
     */
    @GET("users/{user_id}/blocks")
    fun getBlocks(@Path("user_id") userId: Int): Single<ApiResponse<List<BlockedUser>>>

    /**
     * POST with only the preset id in the path. The reply is an ItemDto in the envelope.
     */
    @POST("common/point-preset/{point_preset_id}/save-point")
    fun savePointPreset(@Path("point_preset_id") pointPresetId: Int): Single<ApiResponse<ItemDto>>

    /**
     * 비프온 댓글 삭제
     *
     * @param beautyOnId 비프온 글 번호
     * @param commentId 댓글 번호
     */
    @DELETE("beautyon/{beautyon_id}/comments/{comment_id}")
    suspend fun deleteBeautyOnComment(
        @Path("beautyon_id") beautyOnId: Int,
        @Path("comment_id") commentId: Int
    ): ApiResponse<Unit>

    /**
     * Deletes one user vote by id.
     */
    @DELETE("users/votes/{user_vote_id}")
    suspend fun deleteUserVote(@Path("user_vote_id") id: Int): ApiResponse<Unit>

    /**
     * 비프온 스크랩 확인
     *
     * @param beautyOnId 비프온 글 번호
     */
    @GET("beautyon/{beautyon_id}/scrap")
    fun getBeautyOnScrap(@Path("beautyon_id") beautyOnId: Int): Single<ApiResponse<BeautyOnScrap>>

    /**
     * 구독 매거진 조회하기
     *
     * returns 한 사용자가 구독한 매거진
     */
    @GET("users/{user_id}/subscribing/editors")
    fun getEditorSubscriptions(@Path("user_id") userId: String): Single<List<Editor>>

    /**
     * Same path as getRanking, but with a numeric id and a Single result.
     */
    @GET("rankings/{ranking_id}")
    fun getRankingById(@Path("ranking_id") rankingId: Int): Single<ApiResponse<Ranking>>

    /**
     * 비프온 좋아요 확인
     *
     * @param beautyOnId 비프온 글 번호
     */
    @GET("beautyon/{beautyon_id}/like")
    fun getBeautyOnLike(@Path("beautyon_id") beautyOnId: Int): Single<ApiResponse<BeautyOnLike>>

    /**
     * 제품 정보 오류 수정
     * @param productId 제품 id
     */
    @POST("products/{product_id}/corrections")
    suspend fun updateProductCorrections(
        @Path("product_id") productId: Int,
        @Body request: ProductCorrectionsRequest
    ): ApiResponse<Void>

    /** A correction of the product's data that a user sends (category, text, picture). */
    @POST("products/{product_id}/corrections")
    suspend fun correctProduct(
        @Path("product_id") productId: Int,
        @Body correction: correction.ProductCorrection
    ): ApiResponse<Void>

    /**
     * 구독 성공 시 현재의 구독 정보를 반환한다.
     * @param editorIndex 구독하고자 하는 매거진 번호
     *
     * returns Subscription
     */
    @POST("hwahaeplus/editors/{editor_index}/subscribe")
    fun subscribeEditor(
        @Path("editor_index") editorIndex: Int,
        @Body body: EditorSubscribeRequest
    ):
            Single<SubscriptionResult>

    /**
     * Asks for the version 1 representation of the navigation list.
     */
    @Headers("Accept: application/json;version=1")
    @GET("navigations")
    suspend fun getNavigations(): ApiResponse<List<Navigation>>


    /**
     * 게시글 댓글 신고
     */
    @POST("community/posts/{post_id}/comments/{comment_id}/reports")
    suspend fun reportPostComment(
        @Path("post_id") postId: Int,
        @Path("comment_id") commentId: Int
    ): ApiResponse<Unit>

    /**
     * Returns a bare ProductBuyable for one product index.
     */
    @GET("products/{product_index}/buyable")
    fun getProductBuyable(@Path("product_index") productIndex: Int): Single<ProductBuyable>

    /**
     * Product attributes under common/categories, a path distinct from the sale_goods one used by
     * getProductAttributes. is_visible is always sent.
     */
    @GET("common/categories/{category_id}/product-attributes")
    suspend fun getCategoryAttributes(
        @Path("category_id") categoryId: Int,
        @Query("is_visible") isVisible: Boolean,
    ): ApiResponse<List<ProductAttribute>>

    /**
     * Write guide for one product id.
     */
    @GET("makeup/pigment-images/write-guide")
    fun getPigmentWriteGuide(
        @Query("product_id") productId: Int
    ): Single<ApiResponse<PigmentWriteGuide>>

    /**
     * The ordering defaults to "product_id" and is always sent. getProductsByIds(listOf(5, 2))
     * becomes ids=5&ids=2&ordering=product_id.
     */
    @GET("products")
    suspend fun getProductsByIds(
        @Query("ids") ids: List<Int>,
        @Query("ordering") sort: String = "product_id"
    ): ApiResponse<List<Product>>

    /**
     * The email is URL-encoded as a query value. The reply uses ApiDataResponse, which carries
     * either a UserModel or an EmailValidationError.
     */
    @GET("auth/email-validation-check")
    fun checkEmailValidation(
        @Query("email") email: String,
    ): Single<ApiDataResponse<UserModel, EmailValidationError>>

    /**
     * Cursor paging like getCommunityPosts. A null category or cursor is omitted, and page_size is
     * always sent.
     */
    @GET("community/user-votes")
    suspend fun getCommunityUserVotes(
        @Query("category_id") categoryId: Int?,
        @Query("page_cursor") pageCursor: String?,
        @Query("page_size") pageSize: Int
    ): ApiPagedResponse<List<UserVote>, Paging>

    /**
     * Posts a login log body and returns only the envelope.
     */
    @POST("auth/login-log")
    suspend fun postLoginLog(
        @Body body: LoginLogRequest
    ): ApiResponse<Unit>

    /**
     * Options for reporting a review, the same type as the other accuse endpoints.
     */
    @GET("support/accuse-review/options")
    suspend fun getAccuseReviewOptions(): ApiResponse<List<AccuseOption>>

    /**
     * Identity status as a Single. getIdentityResult reads the identity result with a suspend
     * call.
     */
    @GET("users/me/identity/status")
    fun getIdentityStatus(): Single<ApiResponse<IdentityStatus>>

    /**
     * 유저가 본 제품 히스토리
     *
     * @return 제품 리스트로 반환
     */
    @Cacheable
    @GET("users/me/history/products")
    fun getProductHistoryList(): Single<ApiResponse<List<ProductHistory>>>

    /**
     * Lists all optional policies of the current user.
     */
    @GET("users/me/optional-policies")
    suspend fun getOptionalPolicies(): ApiResponse<List<OptionalPolicy>>

    /**
     * Extends getProductTopics' required values with skin_type, skin_trouble and user_age_group,
     * each omitted when null. The key here is user_age_group, while other endpoints use age_group.
     */
    @GET("products/{product_id}/product-topic-details")
    fun getProductTopicDetails(
        @Path("product_id") productId: Int,
        @Query("ordering") ordering: String,
        @Query("is_positive") isPositive: Boolean,
        @Query("limit") limit: Int,
        @Query("skin_type") skinType: String?,
        @Query("skin_trouble") skinTrouble: Int?,
        @Query("user_age_group") userAgeGroup: Int?,
    ): Single<ApiResponse<List<ProductTopic>>>

    /**
     * 사용자 상세정보 가져오기
     */
    @Headers("Accept: application/json;version=1")
    @GET("users/{user_id}")
    fun getUserProfile(@Path("user_id") userId: String): Single<ApiResponse<UserProfile>>

    /**
     * 1:1문의하기
     *
     */
    @POST("questions")
    fun postQuestion(
        @Body request: QuestionRequest
    ): Single<ApiResponse<Void>>

    /**
     * 히스토리 상품 조회
     *
     * @param isReviewed 리뷰가 작성되있는 여부
     * @param isRandom 랜덤으로 가져올건지 여부
     */
    @GET("users/me/history/order-goods/products")
    suspend fun getOrderGoodsProducts(
        @Query("is_reviewed") isReviewed: Boolean,
        @Query("is_random") isRandom: Boolean,
    ): ApiResponse<List<OrderGoodsProduct>>

    /**
     * Cursor paging of the current user's own votes. A null pageCursor is omitted.
     */
    @GET("users/me/votes")
    suspend fun getUserVotes(
        @Query("page_cursor") pageCursor: String?,
        @Query("page_size") pageSize: Int
    ): ApiPagedResponse<List<UserVote>, Paging>


    /**
     *  Pre-Signed URL을 받아 클라우드로 직접 파일을 업로드
     */
    @POST
    suspend fun uploadToPresignedUrl(
        @Url preSignedUrl: String,
        @Body requestBody: MultipartBody
    ): Response<Int>
    /**
     * 제품 정보 조회
     *
     * @param categoryId 카테고리 번호
     * @param productAttributeId 서브 카테고리 번호
     * @param reviewTopics 리뷰 토픽 필터
     * @param sort 판매순/리뷰순/평점순 등 필터
     * @param limit 목록 개수
     * @param offset 내려받을 시작 위치
     */
    @GET("products")
    suspend fun getProductsByCategory(
        @Query("category_id") categoryId: Int,
        @Query("product_attribute_id") productAttributeId: Int?,
        @Query("review_topic_id") reviewTopics: List<Int>,
        @Query("ordering") sort: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): ApiResponse<List<Product>>

    /**
     * Posts a comment to one BeautyOn entry and returns the created Comment.
     */
    @POST("beautyon/{id}/comments")
    suspend fun postBeautyOnComment(
        @Path("id") beautyOnId: Int,
        @Body body: CommentRequest
    ): ApiResponse<Comment>

    /**
     * Parameterless list of ranking shortcuts.
     */
    @GET("rankings/shortcuts")
    suspend fun getRankingShortcuts(): ApiResponse<List<RankingShortcut>>

    /**
     * 이벤트에 댓글 등록하기
     *
     * @param eventId 이벤트 번호
     * @param body 등록되는 글 정보
     */
    @POST("events/{event_id}/comments")
    fun postEventComment(
        @Path("event_id") eventId: Int,
        @Body body: CommentRequest
    ): Single<ApiResponse<Comment>>

    /**
     * Posts a new community post and returns the CreatePostResponse.
     */
    @POST("community/posts")
    suspend fun createCommunityPost(@Body body: CreatePostRequest): ApiResponse<CreatePostResponse>

    /**
     * 광고 상품 조회
     *
     * @param rankingId 분류
     * @return 광고 상품 목록
     */
    @Headers("Accept: application/json;version=1")
    @GET("rankings/{ranking_id}/ad-product")
    fun getRankingAdProduct(@Path("ranking_id") rankingId: Int): Single<ApiResponse<List<RankingAdProduct>>>


    /**
     * 피부톤 색소 영상 리뷰 작성시 필요한 영상 유효성 평가
     *
     */
    @GET("makeup/pigment-images/validate")
    fun validatePigmentImage(
        @Query("product_id") productId: Int
    ): Single<ApiResponse<Void>>

    /**
     * 게시글 신고
     */
    @POST("community/posts/{post_id}/reports")
    suspend fun reportPost(@Path("post_id") postId: Int): ApiResponse<Unit>

    /**
     * Another search/products/text variant. It pages by pageNum with nullable query and category,
     * and takes the comma-joined ingredient id strings under included_ingredients and
     * excluded_ingredients.
     */
    @GET("search/products/text")
    fun searchProductsQuery(
        @Query("pageNum") pageNum: Int,
        @Query("query") query: String?,
        @Query("selectedCategoryCode") categoryCode: String?,
        @Query("orderType") orderType: String,
        @Query("included_ingredients") includedIngredients: String?,
        @Query("excluded_ingredients") excludedIngredients: String?,
    ): Single<ProductSearchPage>


    /**
     * 기브어웨이 기록 등록
     *
     * @param requestBody 기브어웨이 요청 정보
     */
    @POST("makeup/giveaway-records")
    fun createGiveawayRecord(
        @Body requestBody: GiveawayRecordRequest
    ): Single<ApiResponse<GiveawayRecord>>


    /**
     * 사용자 포인트 정보를 가져온다.
     *
     * @param userId 사용자 index
     * @param request 필요한 사용자 정보
     * returns 사용자 point 객체
     */
    @POST("users/{user_id}/point")
    fun getUserPoint(
        @Path("user_id") userId: String,
        @Body request: UserQuery
    ):
            Single<UserPoint>

    /**
     * 상품어워드 어워드 연도리스트
     */
    @GET("awards/years")
    fun getAwardYears(
        @Query("has_legacy") hasLegacy: Boolean = true
    ): Single<ApiResponse<List<AwardYear>>>

    /**
     * 제품의 성분 정보 가져오기
     *
     * @param productId 조회할 제품의 번호
     * @param subProductId 가진 하위제품 번호단위
     *
     * @return 제품의 성분 정보 리스트
     */
    @GET("products/{product_id}/ingredients")
    fun getProductIngredients(
        @Path("product_id") productId: Int,
        @Query("sub_product_id") subProductId: Int?
    ):
            Single<ApiResponse<List<ProductIngredient>>>

    /**
     * 사업자 정보
     */
    @GET("contents/home/license")
    fun getLicense(): Single<BusinessInformationResponse>

    /**
     * 비프온 스크랩
     *
     * @param beautyOnId 비프온 글 번호
     */
    @POST("beautyon/{beautyon_id}/scrap")
    fun postBeautyOnScrap(@Path("beautyon_id") beautyOnId: Int): Single<ApiResponse<Unit>>

    /**
     * Takes the same query and filters pair as searchReviews but sends no order or next_token, so
     * it can count matches before any page is loaded.
     */
    @GET("search/reviews/count")
    suspend fun countSearchReviews(
        @Query("query") query: String,
        @QueryMap filters: Map<String, String>
    ): ApiResponse<SearchReviewCount>

    /**
     * Random ad for one placement id.
     */
    @GET("ad/display-ad/temp-banner/random-ad")
    fun getRandomAd(@Query("placement_id") placementId: Int): Single<ApiResponse<RandomAd>>

    /**
 * 하위제품 번호 단위
     * @param productId 조회할 번호
     * @return 하위제품 리스트
     */
    @GET("products/{product_id}/sub-products")
    fun getSubProducts(@Path("product_id") productId: Int): Single<ApiResponse<List<SubProduct>>>


    /**
     * 제품 카테고리 가져오기
     *
     * @param brand 브랜드 필터
     * @return 제품 카테고리 리스트
     */
    @GET("product-categories")
    @Headers("Accept: application/json;version=1")
    fun getProductCategoriesByBrand(
        @Query("brand") brand: Int?,
        @Query("included_ingredient_ids_filter") includedIngredients: String?,
        @Query("excluded_ingredient_ids_filter") excludedIngredients: String?,
    ): Single<ApiResponse<List<ProductCategory>>>

    /**
     * Same convert path as convertProduct, but the segment is filled with an encrypted String id,
     * which is URL-encoded.
     */
    @POST("products/{product_id}/convert")
    suspend fun convertProductByEncrypted(@Path("product_id") encryptedProductId: String): ApiResponse<ConvertedProduct>

    /**
     * 리뷰 좋아요 제거
     *
     * @param reviewId 대상 리뷰 번호
     */
    @DELETE("reviews/{review_id}/like")
    fun unlikeReview(@Path("review_id") reviewId: Int): Single<Unit>

    /**
     * Reads one ingredient theme by id.
     */
    @GET("ingredients/themes/{theme_id}")
    suspend fun getIngredientTheme(@Path("theme_id") themeId: Int): ApiResponse<IngredientTheme>

    /**
     * Returns a bare list of MdPick items.
     */
    @GET("shop/mdpick")
    fun getMdPicks(): Single<List<MdPick>>

    /**
     * PUTs the password change body. The Void data means the envelope alone reports the outcome.
     */
    @PUT("users/me/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): ApiResponse<Void>

    /**
     * Posts the nickname to check and returns a bare NicknameCheckResponse.
     */
    @POST("users/nickname_check")
    fun checkNickname(@Body body: NicknameCheckRequest): Single<NicknameCheckResponse>

    /**
     * Ingredients filtered by a required group_type value.
     */
    @GET("ingredients")
    fun getIngredientsByGroup(
        @Query("group_type") group: String
    ): Single<ApiResponse<List<LegacyIngredientDto>>>

    @GET("products/{encrypted_product_id}/ad-product-recommend")
    fun getAdRecommend(
        @Path(value = "encrypted_product_id") encryptedProductId: String,
        @Query("testType") testType: String
    ): Single<AdProductRecommend>

    /**
     * A suspend call that returns a bare List of banners with no envelope.
     */
    @GET("shop/banners")
    suspend fun getShopBanners(): List<ShopBanner>

    /**
     * 플러스 글 a.k.a EDITOR 상세데이터 가져오기
     *
     * @param contentIndex 플러스 글 index
     * return 플러스 글 내역
     */
    @GET("hwahaeplus/contents/{content_index}")
    fun getValrazoPlusContent(@Path("content_index") contentIndex: Int): Single<HwahaePlusContentDetail>

    /**
     * Asks for the version 1 representation. needsIngredients defaults to false and is still sent,
     * so getFavoriteIngredientFolders(true) becomes needs_count=true&needs_ingredients=false.
     */
    @Headers("Accept: application/json;version=1")
    @GET("users/me/favorite/ingredient-folders")
    fun getFavoriteIngredientFolders(
        @Query("needs_count") needsCount: Boolean,
        @Query("needs_ingredients") needsIngredients: Boolean = false,
    ): Single<ApiResponse<List<FavoriteIngredientFolder>>>

    /**
     * Parameterless list of categories.
     */
    @GET("categories")
    suspend fun getCategories(): ApiResponse<List<Category>>

    /**
     * 플러스 리스트 가져오기
     *
     * @param currentItemCount 불러온 플러스 파일 수
     * @param themeIndex 테마 index
     * @param editorIndex 매거진 편집자 인덱스
     *
     * return 플러스 글 내역
     */
    @GET("hwahaeplus/contents")
    fun getValrazoPlusContents(
        @Query("currentItemCount") currentItemCount: Int,
        @Query("themeIndex") themeIndex: Int? = null,
        @Query("editorIndex") editorIndex: Int? = null
    ):
            Single<List<HwahaePlusContent>>

    // The search entrance's best-selling goods and search trends.
    @GET("search/best-selling-goods")
    fun getBestSellingGoods(): Single<ApiResponse<xq.BestSellingGoods>>

    /**
     * Search trends, each one a classification model.
     */
    @GET("search/trends")
    fun getSearchTrends(): Single<ApiResponse<List<searchentrance.SearchTrendClassification>>>

    /** The text search's product filters and orders for a keyword. */
    @GET("search/products/text/filters")
    suspend fun getSearchProductFilters(@Query("query") query: String): ApiResponse<filter.ProductFilterOptions>

    /** Whether a product may get a pigment review (an error body says why not). */
    @GET("products/{product_id}/pigment-review/validation")
    fun validatePigmentReviewProduct(@Path("product_id") productId: Int): Single<ApiResponse<Any>>

    // An ad's survey and its answers
    @GET("ad/event/surveys/{ad_id}")
    fun getAdSurvey(@Path("ad_id") adId: Int): Single<ApiResponse<survey.SurveyPayload>>

    /**
     * Posts an answer to the same ad id that getAdSurvey reads. The data is Any, so only success
     * or failure is meaningful.
     */
    @POST("ad/event/surveys/{ad_id}/answers")
    fun submitAdSurvey(@Path("ad_id") adId: Int, @Body answer: survey.SurveyAnswer): Single<ApiResponse<Any>>

    /** The member's options after a sign-up: the questions, the birth year and the picked options. */
    @GET("users/me/options")
    suspend fun getUserOptions(): ApiResponse<useroption.UserOptions>

    /**
     * PUTs the options request to the path that getUserOptions reads and returns the updated
     * options.
     */
    @PUT("users/me/options")
    suspend fun updateUserOptions(@Body request: useroption.UserOptionsRequest): ApiResponse<useroption.UserOptions>

    /**
     * Commerce stats of the current user, a path distinct from users/me/stats.
     */
    @GET("commerce/users/me/stats")
    suspend fun getCommerceUserStats(): ApiResponse<app.user.CommerceUserStats>

    /** An ad event's mission for the member and their prize (`model.EventWinner`). */
    @GET("ad/event/winners/{ad_id}")
    fun getEventWinner(@Path("ad_id") adId: Int): io.reactivex.Single<ApiResponse<model.EventWinner>>

    // The member's first-purchase deal for a product
    @GET("commerce/first-purchase-deal/products/{product_id}")
    suspend fun getFirstPurchaseDeal(@Path("product_id") productId: Int): ApiResponse<kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealInfo>

    // The curator who picked curated goods, with the curator's goods (the goods tab's curator rows)
    @GET("curators/goods-selection")
    suspend fun getCuratorSelection(@Query("goods_id") goodsId: Int): ApiResponse<goods.BeautyEditorGoods>
}
