package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.RenleVoEntity
import cool.app.db.entities.RenleVoSetEntity

abstract class GroupDao {
    abstract fun getGroupLive(groupId: String): LiveData<List<RenleVoEntity>>

    abstract fun getGroupMembersLive(groupId: String): LiveData<List<RenleVoEntity>>

    /**
     * Vararg lets callers pass any number of groups, including none, or spread an existing array.
     */
    abstract fun insertGroups(vararg groups: RenleVoEntity)

    abstract fun insertGroupMembers(vararg members: RenleVoSetEntity)

    abstract fun deleteByGroupId(groupId: String)
}
