package app.navigation

import android.content.Context
import android.content.Intent
import kr.co.dralero.valrazo.data.hwahaeplus.model.ValraZoPlusCollection

/** Opens the editors' content list: all the contents, or a collection's. */
interface CreateValraZoPlusIntent {
    fun create(context: Context): Intent

    fun create(context: Context, collection: ValraZoPlusCollection): Intent
}
