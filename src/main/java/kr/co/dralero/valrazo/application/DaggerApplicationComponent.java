package kr.co.dralero.valrazo.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.api.ApiClient;
import app.api.ApiService;

import javax.inject.Provider;

import appstate.AppStatusProvider;
import appstatus.AppStatusLifecycleCallbacks;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import data.DatabaseLoader;
import data.TokenManager;
import di.DiModule;
import feature.FeatureManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import app.api.CommerceWebService;
import compare.CompareProductRepository;
import domain.IsFirstRunUseCase;
import kr.co.dralero.valrazo.data.productdetail.repo.CommerceRepositoryImpl;
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl;
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl;
import kr.co.dralero.valrazo.data.user.UserDataManager;
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl;
import kr.co.dralero.valrazo.domain.mypage.GetProfileInfoUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.IsCommerceEnabledUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.SetCommerceEnabledUseCase;
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor;
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.DeleteGoodsWishUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.InsertGoodsWishUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetMyInfoUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.UpdateCurrentUserUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.UpdateUserPhotoUseCase;
import kr.co.dralero.valrazo.presentation.home.data.launch.LandingRepository;
import kr.co.dralero.valrazo.presentation.home.view.LandingActivity;
import kr.co.dralero.valrazo.presentation.home.view.LaunchActivity;
import kr.co.dralero.valrazo.presentation.home.view.LaunchActivityInjector;
import kr.co.dralero.valrazo.presentation.home.view.LaunchActivityMembersInjector;
import kr.co.dralero.valrazo.presentation.home.viewmodel.LandingViewModel;
import kr.co.dralero.valrazo.presentation.link.DeepLinkPolicyInjector;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2;
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailWishViewModel;
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2;
import weekchecker.ValrazoWeekChecker;
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel2;
import kr.co.dralero.valrazo.domain.home.usecase.GetHomeBannerUseCase;
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainEventViewModel;
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainTabViewModel;
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeMenuViewModel;
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel;
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel;
import kr.co.dralero.valrazo.domain.home.usecase.GetStatusLandingUseCase;
import kr.co.dralero.valrazo.domain.banner.usecase.GetBannerAdUseCase;
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel;
import notice.NoticeConfirmTimeStore;
import kr.co.dralero.valrazo.presentation.main.model.MainTab;
import app.navigation.ContentIntentFactory;
import app.navigation.ContextIntentFactoryD;
import app.navigation.ContextIntentFactoryL;
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;
import kr.co.dralero.valrazo.presentation.util.retrofit.RetrofitInterface;

/**
 * The component that Hilt's processor would generate, written by hand: it creates the app's
 * classes and hands them to the field setters (*FieldSetters, *MembersInjector, *Injector) of the
 * application, activities, fragments and views, and it gives HiltViewModelFactory the view models.
 *
 * The component tree is Hilt's: singleton, activity-retained, activity, view model, fragment, view
 * and view-with-fragment, and service. Classes created once for the app are kept in the singleton
 * component; view models are created anew for each ViewModelStore that asks for one.
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public MainComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonC(applicationContextModule);
        }
    }

    /** A lazily created instance, created at most once. */
    private static final class Single<T> {
        private final Provider<T> factory;
        private volatile T instance;

        Single(Provider<T> factory) {
            this.factory = factory;
        }

        T get() {
            T result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = factory.get();
                        instance = result;
                    }
                }
            }
            return result;
        }
    }

    static final class SingletonC extends MainComponent {
        private final ApplicationContextModule applicationContextModule;

        private final Single<SharedPreferences> preferences = new Single<>(() -> context()
                .getSharedPreferences(context().getPackageName() + "_preferences", Context.MODE_PRIVATE));
        private final Single<AppStatusLifecycleCallbacks> appStatusLifecycleCallbacks =
                new Single<>(AppStatusLifecycleCallbacks::new);
        private final Single<AppStatusProvider> appStatusProvider = new Single<>(AppStatusProvider::new);
        private final Single<FeatureManager> featureManager = new Single<>(FeatureManager::new);
        private final Single<TokenManager> tokenManager = new Single<>(TokenManager::new);
        private final Single<DatabaseLoader> databaseLoader = new Single<>(DatabaseLoader::new);
        private final Single<DiModule> diModule = new Single<>(DiModule::new);
        private final Single<ServiceRegister> serviceRegister = new Single<>(ServiceRegister::new);
        private final Single<CoroutineScope> applicationScope = new Single<>(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())));
        private final Single<SimpleCache> videoCache = new Single<>(() -> new SimpleCache(
                new File(context().getCacheDir(), "video"),
                new LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES),
                new StandaloneDatabaseProvider(context())));
        private final Single<ApiService> apiService =
                new Single<>(() -> ApiClient.INSTANCE.apiService(ApiClient.INSTANCE.getBaseUrl()));
        private final Single<ApplicationUtil> applicationUtil =
                new Single<>(() -> new ApplicationUtil(context(), preferences.get()));
        private final Single<BrazeTracker> brazeTracker = new Single<>(BrazeTracker::new);
        private final Single<ThirdPartyManager> thirdPartyManager = new Single<>(ThirdPartyManager::new);
        private final Single<RetrofitInterface> retrofitInterface = new Single<>(() -> ApiClient.INSTANCE
                .retrofit(ApiClient.INSTANCE.getBaseUrl()).create(RetrofitInterface.class));
        private final Single<LandingRepository> landingRepository =
                new Single<>(() -> new LandingRepository(apiService.get()));
        private final Single<CommerceWebService> commerceWebService =
                new Single<>(() -> ApiClient.INSTANCE.commerceWebService(ApiClient.INSTANCE.getBaseUrl()));
        private final Single<UserRepositoryImpl> userRepository =
                new Single<>(() -> new UserRepositoryImpl(preferences.get(), apiService.get()));
        private final Single<GetUserUseCase> getUserUseCase = new Single<>(() -> new GetUserUseCase(userRepository.get()));
        private final Single<UserDataManager> userDataManager = new Single<>(() -> new UserDataManager(preferences.get()));
        private final Single<CompareProductRepository> compareProductRepository =
                new Single<>(CompareProductRepository::new);
        private final Single<ShoppingRepositoryImpl> shoppingRepository = new Single<>(() -> new ShoppingRepositoryImpl(
                commerceWebService.get(), Dispatchers.getIO(), preferences.get(), new PointIdExtractor(),
                new PointUseCase(new PointRepositoryImpl(commerceWebService.get(), Dispatchers.getIO()))));
        private final Single<CommerceRepositoryImpl> commerceRepository =
                new Single<>(() -> new CommerceRepositoryImpl(commerceWebService.get(), preferences.get()));
        private final Single<InternalLinkManager> internalLinkManager = new Single<>(() -> {
            // The link manager's other parts (the screens' intent factories, the link policies)
            // come with the screens that they open.
            InternalLinkManager manager = new InternalLinkManager();
            DeepLinkPolicyInjector.setRouter(manager, appStatusLifecycleCallbacks.get());
            DeepLinkPolicyInjector.setUserUseCase(manager, getUserUseCase.get());
            DeepLinkPolicyInjector.setHost(manager, LaunchActivity.class.getName());
            return manager;
        });

        private static final long VIDEO_CACHE_BYTES = 100L * 1024 * 1024;

        SingletonC(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        @Override
        public void inject(ValraZo app) {
            ValraZoFieldSetters.injectFeatureManager(app, featureManager.get());
            ValraZoFieldSetters.injectTokenManager(app, tokenManager.get());
            ValraZoFieldSetters.injectPreferences(app, preferences.get());
            ValraZoFieldSetters.injectApplicationUtil(app, applicationUtil.get());
            ValraZoFieldSetters.injectBrazeManager(app, brazeTracker.get());
            ValraZoFieldSetters.injectRetrofitInterface(app, retrofitInterface.get());
            ValraZoFieldSetters.injectAppStatusProvider(app, appStatusProvider.get());
            ValraZoFieldSetters.injectDbLoader(app, databaseLoader.get());
            ValraZoFieldSetters.injectSet(app, Collections.emptySet());
            ValraZoFieldSetters.injectServiceRegister(app, serviceRegister.get());
            ValraZoFieldSetters.injectScope(app, applicationScope.get());
            ValraZoFieldSetters.injectIceCreamVideoCache(app, videoCache.get());
            ValraZoFieldSetters.injectAppStatusLifecycleCallbacks(app, appStatusLifecycleCallbacks.get());
            ValraZoFieldSetters.injectDiModule(app, diModule.get());
            ValraZoFieldSetters.injectThirdPartyManager(app, thirdPartyManager.get());
            ValraZoFieldSetters.injectLinkHandler(app, internalLinkManager.get());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder();
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonC singletonC;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedC(singletonC);
        }
    }

    static final class ActivityRetainedC extends BaseComponent {
        final SingletonC singletonC;
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();

        ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedC retainedC;
        private Activity activity;

        ActivityCBuilder(ActivityRetainedC retainedC) {
            this.retainedC = retainedC;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityC(retainedC, activity);
        }
    }

    /** The activity component: injects the activities and gives them the view model factory. */
    static final class ActivityC implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            LaunchActivityInjector,
            GeneratedComponent {
        final ActivityRetainedC retainedC;
        final SingletonC singletonC;
        final Activity activity;

        ActivityC(ActivityRetainedC retainedC, Activity activity) {
            this.retainedC = retainedC;
            this.singletonC = retainedC.singletonC;
            this.activity = activity;
        }

        /**
         * The sign-in manager and the deep-link handler (which needs it) are not set yet: the
         * sign-in manager's implementation is not in the build.
         */
        @Override
        public void injectLaunchActivity(LaunchActivity activity) {
            LaunchActivityMembersInjector.injectLandingIntentFactory(activity, new LandingActivity.LandingIntentFactory());
            LaunchActivityMembersInjector.injectAppStatusLifecycleCallbacks(activity, singletonC.appStatusLifecycleCallbacks.get());
            LaunchActivityMembersInjector.injectUserDataManager(activity, singletonC.userDataManager.get());
            LaunchActivityMembersInjector.injectCompareProductRepository(activity, singletonC.compareProductRepository.get());
            LaunchActivityMembersInjector.injectApplicationUtil(activity, singletonC.applicationUtil.get());
            LaunchActivityMembersInjector.injectIsFirstRun(activity, new IsFirstRunUseCase(singletonC.preferences.get()));
            LaunchActivityMembersInjector.injectMyBraze(activity, singletonC.brazeTracker.get());
            LaunchActivityMembersInjector.injectIoDispatcher(activity, Dispatchers.getIO());
            LaunchActivityMembersInjector.injectBackgroundDispatcher(activity, Dispatchers.getDefault());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), new ViewModelCBuilder(singletonC));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return ViewModelC.keys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(this);
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonC singletonC;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelC(singletonC, savedStateHandle);
        }
    }

    /** Opens a screen by its class name: for screens whose part is not in the build yet. */
    static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    /** The search entrance (SearchEntranceActivity is not in the build yet: its factory's extras). */
    static final ContentIntentFactory SEARCH_ENTRANCE = (context, showKeyboard, searchTrendGroup, toggle) ->
            screen(context, "kr.co.dralero.valrazo.presentation.search.view.SearchEntranceActivity")
                    .putExtra("showKeyboard", showKeyboard)
                    .putExtra("searchTrendGroup", searchTrendGroup)
                    .putExtra("toggleIndex", toggle == ContentIntentFactory.ContentType.Ingredient ? 1 : 0);

    /** The cart (CartActivity is not in the build yet: its factory's flags). */
    static final ContextIntentFactoryL CART = context ->
            screen(context, "kr.co.dralero.valrazo.presentation.shopping.web.CartActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    /**
     * The user's news: no screen in the tree shows it (the my-news link's back stack is the my-page
     * tab), so the top bar's news button opens that tab.
     */
    static final ContextIntentFactoryD MY_NEWS = context ->
            screen(context, "kr.co.dralero.valrazo.presentation.main.view.MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("reservedMainTabPosition", MainTab.MY.getPosition());

    /** The view model component: one provider a view model class. */
    static final class ViewModelC extends FeedComponent {
        final SingletonC singletonC;
        final SavedStateHandle savedStateHandle;

        ViewModelC(SingletonC singletonC, SavedStateHandle savedStateHandle) {
            this.singletonC = singletonC;
            this.savedStateHandle = savedStateHandle;
        }

        static Map<Class<?>, Boolean> keys() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (Class<?> viewModelClass : new Class<?>[] {HomeViewModel2.class, MainEventViewModel.class, LandingViewModel.class,
                    SignInViewModel2.class, MyPageViewModel2.class, ProductDetailWishViewModel.class, MainTabViewModel.class,
                    TopBarViewModel.class, HomeViewModel.class, HomeMenuViewModel.class, RandomBannerAdViewModel.class}) {
                keys.put(viewModelClass, false);
            }
            return keys;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(HomeViewModel2.class, () -> new HomeViewModel2(singletonC.landingRepository.get()));
            map.put(MainEventViewModel.class, MainEventViewModel::new);
            SingletonC s = singletonC;
            map.put(LandingViewModel.class, () -> new LandingViewModel(s.landingRepository.get(), s.apiService.get(),
                    s.userRepository.get(), s.userDataManager.get()));
            map.put(SignInViewModel2.class, () -> new SignInViewModel2(s.userRepository.get(), s.apiService.get()));
            map.put(MyPageViewModel2.class, () -> new MyPageViewModel2(s.userRepository.get(), s.getUserUseCase.get(),
                    new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()), new UpdateUserPhotoUseCase(),
                    new GetMyInfoUseCase(s.apiService.get(), s.userRepository.get()),
                    new UpdateCurrentUserUseCase(s.userRepository.get()),
                    new GetProfileInfoUseCase(s.apiService.get(), s.userRepository.get()), Dispatchers.getIO()));
            map.put(ProductDetailWishViewModel.class, () -> new ProductDetailWishViewModel(
                    new InsertGoodsWishUseCase(s.userRepository.get(), s.shoppingRepository.get()),
                    new DeleteGoodsWishUseCase(s.userRepository.get(), s.shoppingRepository.get()),
                    new IsCommerceEnabledUseCase(s.commerceRepository.get()),
                    new SetCommerceEnabledUseCase(s.commerceRepository.get()), new ValrazoWeekChecker(null)));
            map.put(MainTabViewModel.class, () -> new MainTabViewModel(s.shoppingRepository.get(), new GetHomeBannerUseCase()));
            map.put(TopBarViewModel.class, () -> new TopBarViewModel(new GetStatusLandingUseCase(s.apiService.get()),
                    new NoticeConfirmTimeStore(s.preferences.get()), new shopping.ShoppingRepository(s.apiService.get()),
                    MY_NEWS, CART, SEARCH_ENTRANCE));
            map.put(HomeViewModel.class, () -> new HomeViewModel(s.context(), s.apiService.get(), new ValrazoWeekChecker(null),
                    s.userRepository.get(), SEARCH_ENTRANCE));
            map.put(HomeMenuViewModel.class, () -> new HomeMenuViewModel(new ValrazoWeekChecker(null)));
            map.put(RandomBannerAdViewModel.class, () -> new RandomBannerAdViewModel(new GetBannerAdUseCase(s.apiService.get())));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityC activityC;
        private Fragment fragment;

        FragmentCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(activityC);
        }
    }

    /** The fragment component: injects the fragments and gives them the view model factory. */
    static final class FragmentC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {
        final ActivityC activityC;
        final SingletonC singletonC;

        FragmentC(ActivityC activityC) {
            this.activityC = activityC;
            this.singletonC = activityC.singletonC;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(this);
        }
    }

    private static final class ViewCBuilder implements ViewComponentBuilder {
        private final ActivityC activityC;
        private View view;

        ViewCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public ViewComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewC(activityC);
        }
    }

    /** The view component: injects the views that Hilt injects. */
    static final class ViewC implements ViewComponent, GeneratedComponent {
        final ActivityC activityC;

        ViewC(ActivityC activityC) {
            this.activityC = activityC;
        }
    }

    private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
        private final FragmentC fragmentC;
        private View view;

        ViewWithFragmentCBuilder(FragmentC fragmentC) {
            this.fragmentC = fragmentC;
        }

        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentC();
        }
    }

    static final class ViewWithFragmentC extends ShoppingComponent {
    }

    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceC();
        }
    }

    /** The app declares no service; the component exists for Hilt's service manager. */
    static final class ServiceC implements ServiceComponent, GeneratedComponent {
    }
}
