package cool.f3.utils

import android.content.res.Resources
import androidx.annotation.StringRes
import cool.app.db.pojo.Gender

/**
 * Picks between the male and the female wording of a text. Female gets the female text; male,
 * other and unknown get the male one. Format arguments, when given, fill the chosen text.
 */
object GenderStrings {

    @JvmStatic
    fun getGenderedString(resources: Resources, @StringRes maleRes: Int, @StringRes femaleRes: Int, gender: Gender?, vararg formatArgs: Any?): String =
        resources.getString(if (gender == Gender.FEMALE) femaleRes else maleRes, *formatArgs)

    @JvmStatic
    fun getGenderString(resources: Resources, @StringRes maleRes: Int, @StringRes femaleRes: Int, gender: Gender?, vararg formatArgs: Any?): String =
        getGenderedString(resources, maleRes, femaleRes, gender, *formatArgs)

    @JvmStatic
    fun getGenderText(resources: Resources, @StringRes maleRes: Int, @StringRes femaleRes: Int, gender: Gender?, vararg formatArgs: Any?): String =
        getGenderedString(resources, maleRes, femaleRes, gender, *formatArgs)

    @JvmStatic
    fun select(resources: Resources, @StringRes maleRes: Int, @StringRes femaleRes: Int, gender: Gender?, vararg formatArgs: Any?): String =
        getGenderedString(resources, maleRes, femaleRes, gender, *formatArgs)
}
