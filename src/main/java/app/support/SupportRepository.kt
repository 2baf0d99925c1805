/*
 * Declares five Flows of the same type, each emitting a Boolean paired with an AccountInfoBtnType;
 * nothing shown here tells them apart beyond their names.
 */
package app.support

import app.garmelia.AccountInfoBtnType
import kotlinx.coroutines.flow.Flow

/**
 * Whether each account-info button shows, and which kind.
 */
interface SupportRepository {
    fun garmeLiaA(): Flow<Pair<Boolean, AccountInfoBtnType>>

    fun garmeLiaB(): Flow<Pair<Boolean, AccountInfoBtnType>>

    fun garmeLiaC(): Flow<Pair<Boolean, AccountInfoBtnType>>

    fun garmeLiaD(): Flow<Pair<Boolean, AccountInfoBtnType>>

    fun garmeLiaE(): Flow<Pair<Boolean, AccountInfoBtnType>>
}
