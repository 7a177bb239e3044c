/*
 * Declares BackgroundEntity reads and deletes by group id; both inserts take varargs, so pass a
 * list as insertGroups(*list.toTypedArray()).
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.BackgroundEntity
import cool.app.db.entities.BackgroundSetEntity

abstract class GroupDao {
    abstract fun getGroupLive(groupId: String): LiveData<List<BackgroundEntity>>

    abstract fun getGroupMembersLive(groupId: String): LiveData<List<BackgroundEntity>>

    abstract fun insertGroups(vararg groups: BackgroundEntity)

    abstract fun insertGroupMembers(vararg members: BackgroundSetEntity)

    abstract fun deleteByGroupId(groupId: String)
}
