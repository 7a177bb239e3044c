package cool.app.db.entities

import cool.f3.api.rest.model.v1.RenleVoSet

data class RenleVoSetEntity(val id: String, val name: String) {
    companion object {
        fun create(renleVoSet: RenleVoSet) = RenleVoSetEntity(
            id = renleVoSet.id,
            name = renleVoSet.name
        )
    }

    /**
     * Output is labelled RenleVoSet rather than with the entity class name.
     */
    override fun toString(): String = "RenleVoSet(id=$id, name=$name)"
}
