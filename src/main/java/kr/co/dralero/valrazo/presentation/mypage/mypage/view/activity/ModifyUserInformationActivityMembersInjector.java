/*
 * Static helpers that assign ModifyUserInformationActivity's userUseCase and userRepository fields
 * directly. Since they are assigned from this package, neither field can be private. Each method
 * writes a different field, so the two can run in either order. A null argument leaves that field
 * null.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import kr.co.dralero.valrazo.data.user.UserRepositoryImpl;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2;

public abstract class ModifyUserInformationActivityMembersInjector {
    /**
     * Overwrites userUseCase with the given use case, replacing any earlier value.
     */
    public static void injectFirstDependency(ModifyUserInformationActivity modifyUserInformationActivity, GetUserIdUseCase2 getUserIdUseCase2) {
        modifyUserInformationActivity.userUseCase = getUserIdUseCase2;
    }

    public static void injectSecondDependency(ModifyUserInformationActivity modifyUserInformationActivity, UserRepositoryImpl userRepositoryImpl) {
        modifyUserInformationActivity.userRepository = userRepositoryImpl;
    }
}
