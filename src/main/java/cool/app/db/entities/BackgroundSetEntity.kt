package cool.app.db.entities

import cool.f3.api.rest.model.v1.BackgroundSet

data class BackgroundSetEntity(val id: String, val name: String) {
    companion object {
        fun create(backgroundSet: BackgroundSet) = BackgroundSetEntity(
            id = backgroundSet.id,
            name = backgroundSet.name
        )
    }

    /**
     * Output is labelled BackgroundSet rather than with the entity class name.
     */
    override fun toString(): String = "BackgroundSet(id=$id, name=$name)"
}
