/*
 * Checks that each public field of DrawableIds holds the id of the R.drawable field with the same
 * name, and that the resource table names that id after the field.
 */
package app.navigation

import androidx.test.core.app.ApplicationProvider
import kr.co.dralero.valrazo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawableIdsTest {

    @Test
    fun everyHeldIdIsTheDrawableOfItsNameInTheResourceTable() {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        for (field in DrawableIds::class.java.fields) {
            // The fields are static, so getInt takes no receiver.
            val id = field.getInt(null)
            assertEquals(field.name, R.drawable::class.java.getField(field.name).getInt(null), id)
            assertEquals(field.name, resources.getResourceEntryName(id))
        }
    }
}
