/*
 * Moves the app's SQLite schema forward one version at a time, from 16 up to 71, as a chain of
 * Room Migration objects. Room joins them into a path by their start and end numbers when it opens
 * a database stored at an older version. Each migrate body sends raw SQL through execSQL in a
 * fixed order, so later statements rely on the tables, columns and indexes that earlier ones made
 * or removed, both within one step and across steps. The steps use a few patterns: adding columns
 * with defaults, creating tables and indexes, emptying cached tables, and rebuilding a table by
 * renaming it aside, creating the new shape, copying rows and dropping the old one. Any statement
 * that throws aborts the upgrade, and Room checks the final schema against its entity definitions,
 * so this SQL must match them exactly.
 */
package cool.app.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * Adds kind and ordering columns to suggested_profiles and friends, each with its own index.
 */
val MIGRATION_16_17 = object : Migration(16, 17) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given. The
            // DEFAULT 0 also puts 0 into pymk_type on every existing row.
            execSQL("ALTER TABLE suggested_profiles ADD COLUMN pymk_type INTEGER NOT NULL DEFAULT 0")
            execSQL("CREATE INDEX index_suggested_profiles_pymk_type ON suggested_profiles (pymk_type)")
            // pymk_order is not added in this step, so this index needs the column to exist
            // already at version 16; otherwise execSQL throws and the upgrade stops.
            execSQL("CREATE INDEX index_suggested_profiles_pymk_order ON suggested_profiles (pymk_order)")

            // The same rule holds on friends: every existing friend row gets type 0 and
            // friend_order 0, so all old rows tie on friend_order until new values are written.
            execSQL("ALTER TABLE friends ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE friends ADD COLUMN friend_order INTEGER NOT NULL DEFAULT 0")
            // Index names are global within a SQLite schema, so each one created here must differ
            // from every other index name in the database.
            execSQL("CREATE  INDEX index_friends_type ON friends (type)")
            execSQL("CREATE  INDEX index_friends_friend_order ON friends (friend_order)")
        }
    }
}

val MIGRATION_17_18 = object : Migration(17, 18) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Every existing answer starts with is_highlighted 0.
            execSQL("ALTER TABLE answers ADD COLUMN is_highlighted INTEGER NOT NULL DEFAULT 0")

            // The composite key lets a user hold many highlights but each answer only once per
            // user. IF NOT EXISTS turns this create into a no-op when the table is present, but
            // the index on the next line has no such guard and throws if it already exists.
            execSQL("CREATE TABLE IF NOT EXISTS highlights (user_id TEXT NOT NULL, answer_id TEXT NOT NULL, highlight_position INTEGER NOT NULL, PRIMARY KEY(user_id, answer_id))")
            execSQL("CREATE  INDEX index_highlights_highlight_position ON highlights (highlight_position)")
        }
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // DROP TABLE without IF EXISTS needs participant_search_cache to exist at version 18.
            // None of its rows are copied, so the cache starts empty in the new shape.
            execSQL("DROP TABLE participant_search_cache")
            // query is a SQL keyword, hence the backticks. The key (query, user_id, type) allows
            // one row per user for each query and type, so the same user can appear twice for one
            // query when the two rows have different type values.
            execSQL("CREATE TABLE participant_search_cache(`query` TEXT NOT NULL, type INTEGER NOT NULL, user_id TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(`query`,user_id, type))")
            execSQL("CREATE INDEX index_participant_search_cache_position ON participant_search_cache(position)")
        }
    }
}

val MIGRATION_19_20 = object : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // search_results and its rows are removed. username_search_cache starts empty and,
            // like the other search caches, keys rows by user and query and orders them by
            // position.
            execSQL("DROP TABLE search_results")
            execSQL("CREATE TABLE IF NOT EXISTS username_search_cache(`query` TEXT NOT NULL, user_id TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(user_id, `query`))")
            execSQL("CREATE INDEX index_username_search_cache_position ON username_search_cache(position)")

            // askees_results is dropped and recreated with only a query key and a total_count, so
            // earlier rows are lost and each query now holds exactly one count.
            execSQL("DROP TABLE askees_results")
            execSQL("CREATE TABLE IF NOT EXISTS askees_results (`query` TEXT NOT NULL, total_count INTEGER NOT NULL, PRIMARY KEY(`query`))")
            // Holds per-query user positions alongside the per-query totals in askees_results. Its
            // position index is created without IF NOT EXISTS.
            execSQL("CREATE TABLE IF NOT EXISTS askees_search_cache (`query` TEXT NOT NULL, user_id TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(user_id, `query`))")
            execSQL("CREATE INDEX index_askees_search_cache_position ON askees_search_cache (position)")
        }
    }
}

val MIGRATION_20_21 = object : Migration(20, 21) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // New nullable columns need no default, so existing rows would read NULL here. The
            // deletes below leave every chat row gone anyway.
            execSQL("ALTER TABLE chats ADD COLUMN last_message_answer_user_id TEXT DEFAULT NULL")
            execSQL("ALTER TABLE chats ADD COLUMN last_message_answer_username TEXT DEFAULT NULL")
            // Clearing chats after the ALTERs means no old row is left with the new answer columns
            // unset. chats_sync must exist at version 20, or the DELETE on it throws.
            execSQL("DELETE FROM chats")

            execSQL("ALTER TABLE chat_messages ADD COLUMN answer_user_id TEXT DEFAULT NULL")
            execSQL("DELETE FROM chat_messages")

            execSQL("DELETE FROM chats_sync")
        }
    }
}

val MIGRATION_21_22 = object : Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Backticked nullable text columns; every existing profile reads NULL in each of them
            // until it is written again.
            execSQL("ALTER TABLE profiles ADD COLUMN `instagram_username` TEXT DEFAULT NULL")
            execSQL("ALTER TABLE profiles ADD COLUMN `snapchat_username` TEXT DEFAULT NULL")
            execSQL("ALTER TABLE profiles ADD COLUMN `tiktok_username` TEXT DEFAULT NULL")
            execSQL("ALTER TABLE profiles ADD COLUMN `twitter_username` TEXT DEFAULT NULL")
            execSQL("ALTER TABLE profiles ADD COLUMN `bio` TEXT DEFAULT NULL")
            // follows_you is the only NOT NULL column among these eight, so it alone needs a
            // default, and every existing profile starts at 0. total_count below stays nullable.
            execSQL("ALTER TABLE profiles ADD COLUMN `follows_you` INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE profiles ADD COLUMN `usernames` TEXT DEFAULT NULL")
            execSQL("ALTER TABLE profiles ADD COLUMN `total_count` INTEGER DEFAULT NULL")
        }
    }
}

val MIGRATION_22_23 = object : Migration(22, 23) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // A nullable, indexed expiry column. 29_30 renames it to items_expire_time and
            // replaces this index when it rebuilds feed_items.
            execSQL("ALTER TABLE `feed_items` ADD COLUMN `answers_expire_time` INTEGER DEFAULT NULL")
            execSQL("CREATE  INDEX `index_feed_items_answers_expire_time` ON `feed_items` (`answers_expire_time`)")
        }
    }
}

val MIGRATION_23_24 = object : Migration(23, 24) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Nullable, so existing notifications read NULL. 30_31 drops notifications and
            // recreates it with this column already in its definition.
            execSQL("ALTER TABLE `notifications` ADD COLUMN `is_answer_highlighted` INTEGER DEFAULT NULL")
        }
    }
}

val MIGRATION_24_25 = object : Migration(24, 25) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // No schema change, only the three chat tables emptied. The version bump still needs a
            // Migration so Room has a path from 24 to 25, and each DELETE throws if its table is
            // missing.
            execSQL("DELETE FROM chats")
            execSQL("DELETE FROM chats_sync")
            execSQL("DELETE FROM chat_messages")
        }
    }
}

val MIGRATION_25_26 = object : Migration(25, 26) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Nullable update_time on feed items; 29_30 copies it into the rebuilt feed_items.
            execSQL("ALTER TABLE `feed_items` ADD COLUMN `update_time` INTEGER DEFAULT NULL")
        }
    }
}

val MIGRATION_26_27 = object : Migration(26, 27) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // AUTOINCREMENT makes _id keep growing and never reuse a value freed by a delete.
            // answers.upload_id and, later, pending_question.upload_id point at this column.
            execSQL("CREATE TABLE IF NOT EXISTS upload (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `bytes_uploaded` INTEGER NOT NULL, `bytes_total` INTEGER NOT NULL, `state` INTEGER NOT NULL, `upload_type` INTEGER NOT NULL, `additional_arguments` TEXT, `server_id` TEXT)")

            execSQL("ALTER TABLE answers ADD COLUMN transcripts TEXT DEFAULT NULL")
            execSQL("ALTER TABLE answers ADD COLUMN question_id TEXT DEFAULT NULL")
            // SQLite accepts a REFERENCES clause on ADD COLUMN only when the column's default is
            // NULL, so DEFAULT NULL is required here. ON DELETE CASCADE removes an answer when its
            // upload row is deleted, if foreign-key enforcement is on.
            execSQL("ALTER TABLE answers ADD COLUMN upload_id INTEGER DEFAULT NULL REFERENCES upload(_id) ON UPDATE NO ACTION ON DELETE CASCADE")
            // status is NOT NULL with default 0, so every existing answer starts with status 0.
            execSQL("ALTER TABLE answers ADD COLUMN status INTEGER NOT NULL DEFAULT 0")

            // 31_32, 64_65 and 66_67 reuse the names index_answers_upload_id and
            // index_answers_status. That works only because each of those steps drops the old
            // answers table, and the indexes that went with it, before creating the indexes again.
            execSQL("CREATE INDEX index_answers_upload_id ON answers (upload_id)")
            execSQL("CREATE INDEX index_answers_status ON answers (status)")
        }
    }
}

val MIGRATION_27_28 = object : Migration(27, 28) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Two nullable profile columns; 33_34 keeps both when it rebuilds profiles.
            execSQL("ALTER TABLE profiles ADD COLUMN url TEXT DEFAULT NULL")
            execSQL("ALTER TABLE profiles ADD COLUMN location TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_28_29 = object : Migration(28, 29) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // chats_sync and chat_messages are emptied and answer_background is dropped if
            // present. answer_background_set is emptied but keeps its schema, and it must exist or
            // the DELETE throws.
            execSQL("DELETE FROM chats_sync")
            execSQL("DELETE FROM chat_messages")
            execSQL("DROP TABLE IF EXISTS answer_background")
            execSQL("DELETE FROM answer_background_set")

            // The new answer_backgrounds table starts empty. Gradient and image are BLOB columns,
            // and show_order is indexed for ordered reads.
            execSQL("CREATE TABLE IF NOT EXISTS `answer_backgrounds` (`id` TEXT NOT NULL, `show_order` INTEGER NOT NULL, `set_id` TEXT NOT NULL, `linear_gradient` BLOB, `background_image` BLOB, PRIMARY KEY(`id`))")
            execSQL("CREATE INDEX `index_answer_backgrounds_show_order` ON `answer_backgrounds` (`show_order`)")
        }
    }
}

val MIGRATION_29_30 = object : Migration(29, 30) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Removes the old expiry index by name. The rebuilt table gets
            // index_feed_items_items_expire_time instead, created after the copy.
            execSQL("DROP INDEX IF EXISTS index_feed_items_answers_expire_time")
            // Rebuilds feed_items under new column names. The old table is renamed aside, a new
            // one is created under the old name, rows are copied and the old one is dropped; this
            // is how the last_answer_* columns become last_item_*.
            execSQL("ALTER TABLE feed_items RENAME TO feed_items_old")
            execSQL("CREATE TABLE IF NOT EXISTS `feed_items` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `last_item_id` TEXT, " +
                "`last_item_time` INTEGER, `last_seen_item_id` TEXT, `last_seen_item_time` INTEGER, `expire_time` INTEGER NOT NULL, " +
                "`feed_order` INTEGER NOT NULL, `update_time` INTEGER, `items_expire_time` INTEGER, PRIMARY KEY(`id`))")
            // The copy matches columns by position between the two lists. For example,
            // last_answer_id goes into last_item_id, last_seen_answer_time into
            // last_seen_item_time and answers_expire_time into items_expire_time, so both lists
            // must keep the same length and order.
            execSQL("INSERT INTO feed_items (`id`, `type`, `last_item_id`," +
                    "`last_item_time`, `last_seen_item_id`, `last_seen_item_time`, `expire_time`, `feed_order`, " +
                    "`update_time`, `items_expire_time`) SELECT `id`, `type`, `last_answer_id`, `last_answer_time`, `last_seen_answer_id`, `last_seen_answer_time`, " +
                    "`expire_time`, `feed_order`, `update_time`, `answers_expire_time` FROM feed_items_old")
            execSQL("DROP TABLE IF EXISTS `feed_items_old`")

            // Created after the copy and after feed_items_old is gone, so the index is built once
            // over the filled table.
            execSQL("CREATE INDEX IF NOT EXISTS `index_feed_items_items_expire_time` ON `feed_items` (`items_expire_time`)")

            // Every existing profile starts with answer_highlights_count 0.
            execSQL("ALTER TABLE `profiles` ADD COLUMN `answer_highlights_count` INTEGER NOT NULL DEFAULT 0")

            // discovery_people is a new, empty table holding one row per user, with
            // discovery_order indexed for ordered reads.
            execSQL("CREATE TABLE IF NOT EXISTS `discovery_people` (`user_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `discovery_order` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS  `index_discovery_people_discovery_order` ON `discovery_people` (`discovery_order`)")

        }
    }
}

val MIGRATION_30_31 = object : Migration(30, 31) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Notifications are not copied: the table is dropped and recreated empty, carrying the
            // columns that earlier steps had added, so any old notification rows are lost.
            execSQL("DROP TABLE IF EXISTS `notifications`")
            // Only id, type and create_time are NOT NULL. photo and video are stored as BLOB
            // columns.
            execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, " +
                "`answer_id` TEXT, `is_answer_highlighted` INTEGER, `question_id` TEXT, `question_text` TEXT, " +
                "`answer_count` INTEGER, `create_time` INTEGER NOT NULL, `expire_time` INTEGER, `user_id` TEXT, " +
                "`photo` BLOB, `video` BLOB, PRIMARY KEY(`id`))")

            // question_feed_item points at notifications through notification_id but declares no
            // foreign key, so nothing cascades when a notification row is removed.
            execSQL("CREATE TABLE IF NOT EXISTS `question_feed_item` (`id` TEXT NOT NULL, `notification_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, " +
                "`is_seen` INTEGER NOT NULL, `feed_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            execSQL("CREATE  INDEX `index_question_feed_item_feed_order` ON `question_feed_item` (`feed_order`)")
            execSQL("CREATE  INDEX `index_question_feed_item_notification_id` ON `question_feed_item` (`notification_id`)")
            // The composite index serves lookups by notification_id ordered by feed_order. Its
            // leading column also covers plain notification_id lookups, the same ground as the
            // single-column index before it.
            execSQL("CREATE  INDEX `index_question_feed_item_notification_id_feed_order` ON `question_feed_item` (`notification_id`, `feed_order`)")
        }
    }
}

val MIGRATION_31_32 = object : Migration(31, 32) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Rename-copy-drop rebuild of answers. The old table keeps its indexes under the name
            // answers_old until the DROP below.
            execSQL("ALTER TABLE `answers` RENAME TO `answers_old`")
            execSQL("CREATE TABLE IF NOT EXISTS `answers` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `question` BLOB, `question_position` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, `photo` BLOB, `video` BLOB, `views_count` INTEGER, " +
                "`likes_count` INTEGER, `is_liked` INTEGER NOT NULL, `is_highlighted` INTEGER NOT NULL, " +
                "`create_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `transcripts` TEXT, " +
                "`question_id` TEXT, `upload_id` INTEGER, `status` INTEGER NOT NULL, PRIMARY KEY(`id`), " +
                "FOREIGN KEY(`upload_id`) REFERENCES `upload`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // SELECT * copies by column position, so it works only when answers_old has exactly
            // these 17 columns in this order. A different count makes the INSERT throw, and a
            // different order puts values into the wrong columns without any error.
            execSQL("INSERT INTO `answers` SELECT * FROM `answers_old`")
            execSQL("DROP TABLE IF EXISTS `answers_old`")
            // Added after the copy, so every existing answer gets the declared literal defaults
            // for its background and text colors.
            execSQL("ALTER TABLE `answers` ADD COLUMN `question_background_color` TEXT NOT NULL DEFAULT '#000000'")
            execSQL("ALTER TABLE `answers` ADD COLUMN `question_text_color` TEXT NOT NULL DEFAULT '#FFFFFF'")
            // Index names such as index_answers_upload_id can be created again only because
            // dropping answers_old just before also removed the indexes that moved with it on
            // rename. Creating them before that DROP would fail with an already-exists error.
            execSQL("CREATE  INDEX `index_answers_user_id` ON `answers` (`user_id`)")
            execSQL("CREATE  INDEX `index_answers_upload_id` ON `answers` (`upload_id`)")
            execSQL("CREATE  INDEX `index_answers_status` ON `answers` (`status`)")

            // This table is created here, dropped in 34_35, created again in 36_37 and dropped
            // again in 57_58. Its is_downloaded column is indexed.
            execSQL("CREATE TABLE IF NOT EXISTS `snapchat_backgrounds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, " +
                "`url` TEXT NOT NULL, `is_downloaded` INTEGER NOT NULL)")
            execSQL("CREATE  INDEX `index_snapchat_backgrounds_is_downloaded` ON `snapchat_backgrounds` (`is_downloaded`)")
        }
    }
}

val MIGRATION_32_33 = object : Migration(32, 33) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Rebuilds chat_messages so that chat_photo_id becomes chat_media_id.
            execSQL("ALTER TABLE chat_messages RENAME TO chat_messages_old")
            execSQL("CREATE TABLE chat_messages " +
                "(id TEXT NOT NULL, packet_id INTEGER, chat_id TEXT NOT NULL, participant_id TEXT NOT NULL, " +
                "type INTEGER NOT NULL, is_from INTEGER NOT NULL, text TEXT, chat_media_id TEXT DEFAULT NULL, " +
                "giphy_id TEXT, answer_user_id TEXT, answer_id TEXT, create_time INTEGER NOT NULL, " +
                "sync_state INTEGER NOT NULL, PRIMARY KEY(id), " +
                "FOREIGN KEY(participant_id) REFERENCES basic_profiles(id) ON UPDATE NO ACTION ON DELETE NO ACTION, " +
                "FOREIGN KEY(chat_id) REFERENCES chats(id) ON UPDATE CASCADE ON DELETE NO ACTION )")
            // Columns match by position, so the old chat_photo_id value lands in chat_media_id. An
            // existing message keeps pointing at the same id, which is now looked up in
            // chat_media.
            execSQL("INSERT INTO chat_messages " +
                "SELECT id, packet_id, chat_id, participant_id, type, is_from, text, chat_photo_id, giphy_id, " +
                "answer_user_id, answer_id, create_time, sync_state FROM chat_messages_old")
            execSQL("DROP TABLE chat_messages_old")
            // These indexes are created after chat_messages_old and the indexes that moved with it
            // are gone.
            execSQL("CREATE INDEX index_chat_messages_chat_media_id ON chat_messages(chat_media_id)")
            execSQL("CREATE INDEX index_chat_messages_chat_id ON chat_messages(chat_id)")
            execSQL("CREATE INDEX index_chat_messages_participant_id ON chat_messages(participant_id)")
            execSQL("CREATE INDEX index_chat_messages_packet_id ON chat_messages(packet_id)")
            execSQL("CREATE INDEX index_chat_messages_create_time ON chat_messages(create_time)")
            execSQL("CREATE INDEX index_chat_messages_sync_state ON chat_messages(sync_state)")

            // Holds media rows of any type, with separate photo_data and audio_data BLOB columns
            // and a text metadata column.
            execSQL("CREATE TABLE IF NOT EXISTS chat_media " +
                "(id TEXT NOT NULL, type INTEGER NOT NULL, state INTEGER NOT NULL, progress INTEGER NOT NULL, " +
                "local_uri TEXT DEFAULT NULL, photo_data BLOB DEFAULT NULL, audio_data BLOB DEFAULT NULL, " +
                "metadata TEXT DEFAULT NULL, PRIMARY KEY (id))")
            // Each chat_photo row becomes a chat_media row with type 0, its chat_photo blob in
            // photo_data and audio_data left NULL. Metadata is built as a query-style string: a
            // NULL width or height turns into the text null and a NULL source into an empty
            // string, so width 640, height NULL and source NULL give
            // width=640&height=null&source=.
            execSQL("INSERT INTO chat_media(id, type, state, progress, local_uri, photo_data, metadata) " +
                "SELECT id, 0, state, progress, local_uri, " +
                "chat_photo, 'width=' || COALESCE(width, 'null') || '&height=' || COALESCE(height, 'null') || '&source=' || COALESCE(source, '') as metadata " +
                "FROM chat_photo")
            // chat_photo can be dropped only after the copy above has read it.
            execSQL("DROP TABLE chat_photo")

            // Although messages were just copied, all three chat tables are emptied at the end of
            // this step, so chat_media is the only table here that keeps migrated rows.
            execSQL("DELETE FROM chats")
            execSQL("DELETE FROM chats_sync")
            execSQL("DELETE FROM chat_messages")
        }
    }
}

val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Rebuilds profiles so that following becomes followship and a new is_private column
            // is added.
            execSQL("ALTER TABLE `profiles` RENAME TO `profiles_old`")
            execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `name` TEXT, `username` TEXT NOT NULL, `avatar_url` TEXT, " +
                "`gender` INTEGER NOT NULL, `birthday` TEXT, `bio` TEXT, `url` TEXT, `location` TEXT, `answer_highlights_count` INTEGER NOT NULL, " +
                "`following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, `follows_you` INTEGER NOT NULL, " +
                "`allow_anonymous_questions` INTEGER NOT NULL, `followship` INTEGER NOT NULL, `is_private` INTEGER NOT NULL, " +
                "`photo` BLOB, `usernames` TEXT, `total_count` INTEGER, `instagram_username` TEXT, " +
                "`snapchat_username` TEXT, `tiktok_username` TEXT, `twitter_username` TEXT, PRIMARY KEY(`id`))")
            // The lists match by position: old following goes into followship and every row gets
            // is_private 0. Because the column list is explicit, any column of profiles_old that
            // it does not name is not carried over.
            execSQL("INSERT INTO `profiles`(id, name, username, avatar_url, gender, birthday, bio, url, location, answer_highlights_count, following_count, " +
                "followers_count, follows_you, allow_anonymous_questions, followship, is_private, photo, usernames, total_count, instagram_username, " +
                "snapchat_username, tiktok_username, twitter_username) SELECT id, name, username, avatar_url, gender, birthday, bio, url, location, " +
                "answer_highlights_count, following_count, followers_count, follows_you, allow_anonymous_questions, following, 0, photo, " +
                "usernames, total_count, instagram_username, snapchat_username, tiktok_username, twitter_username FROM profiles_old")
            execSQL("DROP TABLE `profiles_old`")

            // Applies the same change to basic_profiles: following becomes followship, and
            // is_private starts at 0 on every row.
            execSQL("ALTER TABLE `basic_profiles` RENAME TO `basic_profiles_old`")
            execSQL("CREATE TABLE IF NOT EXISTS `basic_profiles` (`id` TEXT NOT NULL, `name` TEXT, `username` TEXT NOT NULL, " +
                "`gender` INTEGER NOT NULL, `avatar_url` TEXT, `allow_anonymous_questions` INTEGER NOT NULL, " +
                "`followship` INTEGER NOT NULL, `is_private` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            execSQL("INSERT INTO `basic_profiles`(id, name, username, avatar_url, gender, allow_anonymous_questions, followship, is_private) " +
                "SELECT id, name, username, avatar_url, gender, allow_anonymous_questions, following, 0 FROM basic_profiles_old")
            execSQL("DROP TABLE `basic_profiles_old`")

            // A new, empty cache for follow-request search results, keyed by query and follower
            // and ordered by position.
            execSQL("CREATE TABLE IF NOT EXISTS `follow_requests_search_cache` (`query` TEXT NOT NULL, `follower_id` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, PRIMARY KEY(`query`, `follower_id`))")
            execSQL("CREATE  INDEX `index_follow_requests_search_cache_position` ON `follow_requests_search_cache` (`position`)")

            // chats, chats_sync and chat_messages are emptied once more, and each DELETE needs its
            // table to exist.
            execSQL("DELETE FROM chats")
            execSQL("DELETE FROM chats_sync")
            execSQL("DELETE FROM chat_messages")
        }
    }
}

val MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Dropping a table also drops its indexes, so the DROP INDEX IF EXISTS after it finds
            // nothing to remove and does nothing.
            execSQL("DROP TABLE IF EXISTS `snapchat_backgrounds`")
            execSQL("DROP INDEX IF EXISTS `index_snapchat_backgrounds_is_downloaded`")
        }
    }
}

val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // search_history keeps one row per user_id, and position orders them.
            execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`user_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
            execSQL("CREATE  INDEX IF NOT EXISTS `index_search_history_position` ON `search_history` (`position`)")
        }
    }
}

val MIGRATION_36_37 = object : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Recreates the table dropped in 34_35 with the same columns and index, and it starts
            // empty. The CREATE INDEX has no IF NOT EXISTS and throws if the index is already
            // present.
            execSQL("CREATE TABLE IF NOT EXISTS `snapchat_backgrounds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_downloaded` INTEGER NOT NULL)")
            execSQL("CREATE  INDEX `index_snapchat_backgrounds_is_downloaded` ON `snapchat_backgrounds` (`is_downloaded`)")
        }
    }
}

val MIGRATION_37_38 = object : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Both profile tables get is_verified 0 on every existing row.
            execSQL("ALTER TABLE `profiles` ADD COLUMN `is_verified` INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE `basic_profiles` ADD COLUMN `is_verified` INTEGER NOT NULL DEFAULT 0")
        }
    }
}

val MIGRATION_38_39 = object : Migration(38, 39) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // topic is a nullable BLOB, so existing questions read NULL.
            execSQL("ALTER TABLE `questions` ADD COLUMN `topic` BLOB DEFAULT NULL")
        }
    }
}

val MIGRATION_39_40 = object : Migration(39, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // A nullable integer that existing profiles read as NULL. 44_45 repeats this column's
            // definition in basic_profile_extension when it drops profiles.
            execSQL("ALTER TABLE `profiles` ADD COLUMN `connection_vkontakte_user_id` INTEGER DEFAULT NULL")
        }
    }
}

val MIGRATION_40_41 = object : Migration(40, 41) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Nullable with no default, so existing answers read NULL here rather than 0.
            execSQL("ALTER TABLE `answers` ADD COLUMN `hide_question_topic` INTEGER DEFAULT NULL")

            // answer_views is dropped if present and recreated empty, so no earlier view rows are
            // kept.
            execSQL("DROP TABLE IF EXISTS `answer_views`")
            execSQL("CREATE TABLE IF NOT EXISTS `answer_views` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `answer_id` TEXT NOT NULL, `user_id` TEXT, " +
                "`country` TEXT, `city` TEXT, `create_time` INTEGER NOT NULL, `display_order` INTEGER NOT NULL)")
            // The unique index allows one row per (answer_id, user_id). SQLite treats NULLs as
            // distinct in unique indexes, though, so rows with the same answer_id and a NULL
            // user_id can repeat.
            execSQL("CREATE UNIQUE INDEX `index_answer_views_answer_id_user_id` ON `answer_views` (`answer_id`, `user_id`)")
        }
    }
}

val MIGRATION_41_42 = object : Migration(41, 42) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Nullable text state on basic_profiles; existing rows read NULL.
            execSQL("ALTER TABLE `basic_profiles` ADD COLUMN `state` TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_42_43 = object : Migration(42, 43) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // people_nearby holds one distance per id, keyed only by id.
            execSQL("CREATE TABLE IF NOT EXISTS `people_nearby` (`id` TEXT NOT NULL, " +
                "`distance` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Uses the same keyed-cache shape as the other search caches: one row per user and
            // query, ordered by position.
            execSQL("CREATE TABLE IF NOT EXISTS `nearby_askees_search_cache` (`query` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `query`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_nearby_askees_search_cache_position` ON " +
                "`nearby_askees_search_cache` (`position`)")

            // The key (id, type) lets one feed id carry several types, which the single type
            // column of feed_items could not.
            execSQL("CREATE TABLE IF NOT EXISTS `feed_item_types` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`, `type`))")
            // Must run before the rebuild below, because feed_items is copied without its type
            // column and then dropped. For example, a feed row with id x and type 2 survives only
            // as the pair (x, 2) here.
            execSQL("INSERT INTO feed_item_types(id, type) SELECT id, type FROM feed_items")
            // 29_30 already dropped this index, so on any database that passed through that step
            // IF EXISTS makes this statement do nothing.
            execSQL("DROP INDEX IF EXISTS index_feed_items_answers_expire_time")
            // Rebuilds feed_items without the type column. index_feed_items_items_expire_time
            // moves with the renamed table and is dropped along with it, which is why the same
            // name can be created again after the DROP.
            execSQL("ALTER TABLE feed_items RENAME TO feed_items_old")
            execSQL("CREATE TABLE IF NOT EXISTS `feed_items` (`id` TEXT NOT NULL, `last_item_id` TEXT, " +
                "`last_item_time` INTEGER, `last_seen_item_id` TEXT, `last_seen_item_time` INTEGER, `expire_time` INTEGER NOT NULL, " +
                "`feed_order` INTEGER NOT NULL, `update_time` INTEGER, `items_expire_time` INTEGER, PRIMARY KEY(`id`))")
            execSQL("INSERT INTO feed_items (`id`, `last_item_id`,`last_item_time`, `last_seen_item_id`, `last_seen_item_time`, `expire_time`, " +
                "`feed_order`, `update_time`, `items_expire_time`) SELECT `id`, `last_item_id`,`last_item_time`, `last_seen_item_id`, `last_seen_item_time`, " +
                "`expire_time`, `feed_order`, `update_time`, `items_expire_time` FROM feed_items_old")
            execSQL("DROP TABLE IF EXISTS `feed_items_old`")
            execSQL("CREATE INDEX IF NOT EXISTS `index_feed_items_items_expire_time` ON `feed_items` (`items_expire_time`)")
        }
    }
}

val MIGRATION_43_44 = object : Migration(43, 44) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // A new tracks table keyed by id, in which preview_url and external_url are the only
            // nullable columns.
            execSQL("CREATE TABLE IF NOT EXISTS `spotify_tracks` (`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, `album` TEXT NOT NULL, `album_image` TEXT NOT NULL, " +
                "`artist` TEXT NOT NULL, `duration` INTEGER NOT NULL, `preview_url` TEXT, `uri` TEXT NOT NULL, `external_url` TEXT, PRIMARY KEY(`id`))")
            // Adds a nullable track id to profiles. 44_45 repeats the column's definition in
            // basic_profile_extension.
            execSQL("ALTER TABLE profiles ADD COLUMN spotify_track_id TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Has no IF NOT EXISTS, so it throws if the table already exists. The table starts
            // empty because no rows are copied from profiles before the next line drops it; photos
            // is a NOT NULL BLOB with no default.
            execSQL("CREATE TABLE basic_profile_extension (`id` TEXT NOT NULL, birthday TEXT, bio TEXT, url TEXT, location TEXT, " +
                "answer_highlights_count INTEGER NOT NULL, following_count INTEGER NOT NULL, followers_count INTEGER NOT NULL, " +
                "follows_you INTEGER NOT NULL DEFAULT 0, photos BLOB NOT NULL, `usernames` TEXT, " +
                "`total_count` INTEGER, `instagram_username` TEXT, `snapchat_username` TEXT, `tiktok_username` TEXT, `twitter_username` TEXT, " +
                "`connection_vkontakte_user_id` INTEGER DEFAULT NULL, spotify_track_id TEXT DEFAULT NULL, PRIMARY KEY(`id`))")
            // profiles and all its rows are removed. Its extended columns now exist only in
            // basic_profile_extension.
            execSQL("DROP TABLE profiles")

            // theme is a nullable BLOB, and is_featured starts at 0 for every existing basic
            // profile.
            execSQL("ALTER TABLE `basic_profiles` ADD COLUMN `theme` BLOB DEFAULT NULL")
            execSQL("ALTER TABLE `basic_profiles` ADD COLUMN `is_featured` INTEGER NOT NULL DEFAULT 0")

            // themes stores three integer columns per id, with no index besides the key.
            execSQL("CREATE TABLE `themes` (`id` TEXT NOT NULL, `primary` INTEGER NOT NULL, " +
                "`accent` INTEGER NOT NULL, `background` INTEGER NOT NULL, PRIMARY KEY(`id`))")

            // The key (id, show_order) lets one id appear at several show_order values. The
            // separate index on id serves lookups by id alone.
            execSQL("CREATE TABLE IF NOT EXISTS `featured_answers` (`id` TEXT NOT NULL, `featuredTime` INTEGER NOT NULL, " +
                    "`is_seen` INTEGER NOT NULL, `show_order` INTEGER NOT NULL, PRIMARY KEY(`id`, `show_order`))")
            execSQL("CREATE  INDEX `index_featured_answers_id` ON `featured_answers` (`id`)")
        }
    }
}

val MIGRATION_45_46 = object : Migration(45, 46) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // question_type is nullable text, so existing notifications read NULL.
            execSQL("ALTER TABLE `notifications` ADD COLUMN `question_type` TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_46_47 = object : Migration(46, 47) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // _id is the only key. The unique index on (user_id, show_order) stops a user being
            // stored twice at one show_order, while the same user may still appear at different
            // show_order values.
            execSQL("CREATE TABLE IF NOT EXISTS `bff_profiles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`user_id` TEXT NOT NULL, `show_order` INTEGER NOT NULL)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bff_profiles_user_id_show_order` " +
                "ON `bff_profiles` (`user_id`, `show_order`)")

            // bff_liked_me_friend and bff_matched_friend share one shape, one row per id with a
            // seen flag and a position, and each gets its own position index below.
            execSQL("CREATE TABLE bff_liked_me_friend" +
                "(id TEXT NOT NULL, " +
                "seen INTEGER NOT NULL, " +
                "position INTEGER NOT NULL, " +
                "PRIMARY KEY (id))")

            execSQL("CREATE TABLE bff_matched_friend" +
                "(id TEXT NOT NULL, " +
                "seen INTEGER NOT NULL, " +
                "position INTEGER NOT NULL, " +
                "PRIMARY KEY (id))")

            execSQL("CREATE INDEX IF NOT EXISTS `index_bff_liked_me_friend_position` " +
                "ON `bff_liked_me_friend` (`position`)")

            execSQL("CREATE INDEX IF NOT EXISTS `index_bff_matched_friend_position` " +
                "ON `bff_matched_friend` (`position`)")

            // surname is nullable; 48_49 copies it into last_name and removes the column.
            execSQL("ALTER TABLE `basic_profiles` ADD COLUMN `surname` TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // blur_hash is nullable text, so existing liked-me rows read NULL.
            execSQL("ALTER TABLE bff_liked_me_friend ADD COLUMN blur_hash TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_48_49 = object : Migration(48, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Rebuilds basic_profiles so that surname is replaced by first_name and last_name.
            execSQL("ALTER TABLE `basic_profiles` RENAME TO `basic_profiles_old`")
            execSQL("CREATE TABLE IF NOT EXISTS `basic_profiles` (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT, " +
                    "`first_name` TEXT, " +
                    "`last_name` TEXT, " +
                    "`username` TEXT NOT NULL, " +
                    "`gender` INTEGER NOT NULL, " +
                    "`avatar_url` TEXT, " +
                    "`allow_anonymous_questions` INTEGER NOT NULL, " +
                    "`followship` INTEGER NOT NULL, " +
                    "`is_private` INTEGER NOT NULL, " +
                    "`is_verified` INTEGER NOT NULL, " +
                    "`is_featured` INTEGER NOT NULL, " +
                    "`state` TEXT, " +
                    "`theme` BLOB, " +
                    "PRIMARY KEY(`id`))")
            // The named lists map by position. surname lands in last_name, first_name is not
            // listed and stays NULL on every row, and name is kept as it was; a row with name "A
            // B" and surname "B" ends with first_name NULL and last_name "B".
            execSQL("INSERT INTO `basic_profiles`(" +
                    "`id`, " +
                    "`name`, " +
                    "`last_name`, " +
                    "`username`, " +
                    "`gender`, " +
                    "`avatar_url`, " +
                    "`allow_anonymous_questions`, " +
                    "`followship`, " +
                    "`is_private`, " +
                    "`is_verified`, " +
                    "`is_featured`, " +
                    "`state`, " +
                    "`theme`) " +
                    "SELECT " +
                    "`id`, " +
                    "`name`, " +
                    "`surname`, " +
                    "`username`, " +
                    "`gender`, " +
                    "`avatar_url`, " +
                    "`allow_anonymous_questions`, " +
                    "`followship`, " +
                    "`is_private`, " +
                    "`is_verified`, " +
                    "`is_featured`, " +
                    "`state`, " +
                    "`theme` " +
                    "FROM `basic_profiles_old`")
            // The old table, and with it the surname column, is dropped only after the copy.
            execSQL("DROP TABLE IF EXISTS `basic_profiles_old`")
        }
    }
}

val MIGRATION_49_50 = object : Migration(49, 50) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Every extension row gets is_bff_matched 0. 51_52 leaves this column out when it
            // rebuilds the table, so values written here do not survive that step.
            execSQL("ALTER TABLE basic_profile_extension " +
                "ADD COLUMN is_bff_matched INTEGER NOT NULL DEFAULT 0")
        }
    }
}

val MIGRATION_50_51 = object : Migration(50, 51) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // bff_profiles is emptied but keeps its schema.
            execSQL("DELETE FROM `bff_profiles`")

            // bff_action_user holds one state per user_id, with state indexed.
            execSQL("CREATE TABLE IF NOT EXISTS `bff_action_user` (`user_id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_bff_action_user_state` ON `bff_action_user` (`state`)")
        }
    }
}

val MIGRATION_51_52 = object : Migration(51, 52) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Every basic profile starts with is_bff_matched 0. Values stored in
            // basic_profile_extension since 49_50 are not copied across.
            execSQL("ALTER TABLE `basic_profiles` ADD COLUMN `is_bff_matched` INTEGER NOT NULL DEFAULT 0")

            execSQL("ALTER TABLE `basic_profile_extension` RENAME TO `basic_profile_extension_old`")
            // Rebuilds basic_profile_extension without is_bff_matched and without the defaults
            // some columns had; follows_you, for instance, is now NOT NULL with no default. The
            // column order changes too, with the two connection columns placed before usernames.
            execSQL("CREATE TABLE IF NOT EXISTS `basic_profile_extension` (" +
                    "`id` TEXT NOT NULL, " +
                    "`birthday` TEXT, " +
                    "`bio` TEXT, " +
                    "`url` TEXT, " +
                    "`location` TEXT, " +
                    "`answer_highlights_count` INTEGER NOT NULL, " +
                    "`following_count` INTEGER NOT NULL, " +
                    "`followers_count` INTEGER NOT NULL, " +
                    "`follows_you` INTEGER NOT NULL, " +
                    "`photos` BLOB NOT NULL, " +
                    "`connection_vkontakte_user_id` INTEGER, " +
                    "`spotify_track_id` TEXT, " +
                    "`usernames` TEXT, " +
                    "`total_count` INTEGER, " +
                    "`instagram_username` TEXT, " +
                    "`snapchat_username` TEXT, " +
                    "`tiktok_username` TEXT, " +
                    "`twitter_username` TEXT, " +
                    "PRIMARY KEY(`id`))")
            // Both lists name the same 18 columns in the same order, so every value except
            // is_bff_matched is kept.
            execSQL("INSERT INTO `basic_profile_extension`(" +
                    "`id`, " +
                    "`birthday`, " +
                    "`bio`, " +
                    "`url`, " +
                    "`location`, " +
                    "`answer_highlights_count`, " +
                    "`following_count`, " +
                    "`followers_count`, " +
                    "`follows_you`, " +
                    "`photos`, " +
                    "`connection_vkontakte_user_id`, " +
                    "`spotify_track_id`, " +
                    "`usernames`, " +
                    "`total_count`, " +
                    "`instagram_username`, " +
                    "`snapchat_username`, " +
                    "`tiktok_username`, " +
                    "`twitter_username`) " +
                    "SELECT " +
                    "`id`, " +
                    "`birthday`, " +
                    "`bio`, " +
                    "`url`, " +
                    "`location`, " +
                    "`answer_highlights_count`, " +
                    "`following_count`, " +
                    "`followers_count`, " +
                    "`follows_you`, " +
                    "`photos`, " +
                    "`connection_vkontakte_user_id`, " +
                    "`spotify_track_id`, " +
                    "`usernames`, " +
                    "`total_count`, " +
                    "`instagram_username`, " +
                    "`snapchat_username`, " +
                    "`tiktok_username`, " +
                    "`twitter_username` " +
                    "FROM `basic_profile_extension_old`")
            // The old table can be dropped only after the copy above has read it.
            execSQL("DROP TABLE IF EXISTS `basic_profile_extension_old`")
        }
    }
}

val MIGRATION_52_53 = object : Migration(52, 53) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Two nullable notification columns, so existing rows read NULL in both.
            execSQL("ALTER TABLE `notifications` ADD COLUMN `blur_hash` TEXT DEFAULT NULL")
            execSQL("ALTER TABLE `notifications` ADD COLUMN `bff_likes_count` INTEGER DEFAULT NULL")
        }
    }
}

/**
 * Room needs a migration for every step of the path from the stored version to the current one, so
 * this empty step keeps 53 to 54 covered.
 */
val MIGRATION_53_54 = object : Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema changes in this step.
    }
}

val MIGRATION_54_55 = object : Migration(54, 55) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // All three tables get is_super_request 0 on every existing row.
            execSQL("ALTER TABLE `bff_matched_friend` ADD COLUMN `is_super_request` INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE `bff_liked_me_friend` ADD COLUMN `is_super_request` INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE `bff_profiles` ADD COLUMN `is_super_request` INTEGER NOT NULL DEFAULT 0")
        }
    }
}

val MIGRATION_55_56 = object : Migration(55, 56) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // A nullable topic BLOB on answers; 64_65 keeps it when it rebuilds the table.
            execSQL("ALTER TABLE answers ADD COLUMN topic BLOB DEFAULT NULL")
        }
    }
}

val MIGRATION_56_57 = object : Migration(56, 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // location_flag is nullable text, so existing extension rows read NULL.
            execSQL("ALTER TABLE `basic_profile_extension` ADD COLUMN `location_flag` TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_57_58 = object : Migration(57, 58) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Drops the table recreated in 36_37 together with its index. IF EXISTS keeps the step
            // from throwing when the table is absent.
            execSQL("DROP TABLE IF EXISTS `snapchat_backgrounds`")
        }
    }
}

val MIGRATION_58_59 = object : Migration(58, 59) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Each pending_question row belongs to an upload, because upload_id is NOT NULL and
            // references upload._id. ON DELETE CASCADE removes the pending question when its
            // upload is deleted, if foreign-key enforcement is on. The inline REFERENCES needs no
            // NULL default here because this is CREATE TABLE, not ADD COLUMN.
            execSQL("CREATE TABLE IF NOT EXISTS pending_question (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "upload_id INTEGER NOT NULL REFERENCES upload(_id) ON UPDATE NO ACTION ON DELETE CASCADE, " +
                "source TEXT NOT NULL, " +
                "recipients TEXT, " +
                "is_anonymous INTEGER NOT NULL, " +
                "topic_id TEXT, " +
                "thumbnail_uri TEXT, " +
                "status INTEGER NOT NULL)")
            execSQL("CREATE INDEX index_question_upload_id ON pending_question(upload_id)")

            // Nullable photo and video BLOBs on questions.
            execSQL("ALTER TABLE `questions` ADD COLUMN `photo` BLOB DEFAULT NULL")
            execSQL("ALTER TABLE `questions` ADD COLUMN `video` BLOB DEFAULT NULL")
            // media_question_position declares DEFAULT 0 but not NOT NULL, so existing answers get
            // 0 while later inserts may still store NULL. 64_65 copies it into media_position.
            execSQL("ALTER TABLE `answers` ADD COLUMN `media_question_position` INTEGER DEFAULT 0")
            // Every basic profile starts with allow_media_questions 0.
            execSQL("ALTER TABLE `basic_profiles` ADD COLUMN `allow_media_questions` INTEGER NOT NULL DEFAULT 0")
        }
    }
}

val MIGRATION_59_60 = object : Migration(59, 60) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // transcription is nullable text, so existing pending questions read NULL.
            execSQL("ALTER TABLE `pending_question` ADD COLUMN `transcription` TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_60_61 = object : Migration(60, 61) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Every pending question starts with is_nearby 0.
            execSQL("ALTER TABLE `pending_question` ADD COLUMN `is_nearby` INTEGER NOT NULL DEFAULT 0")
        }
    }
}

val MIGRATION_61_62 = object : Migration(61, 62) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Every pending question starts with is_exclusion_list 0. The themes table below has
            // no IF NOT EXISTS, so it throws if it already exists.
            execSQL("ALTER TABLE `pending_question` ADD COLUMN `is_exclusion_list` INTEGER NOT NULL DEFAULT 0")

            execSQL("CREATE TABLE `user_share_topic_themes` (`id` TEXT NOT NULL, `text_color` INTEGER NOT NULL, " +
                    "`background_color` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}

val MIGRATION_62_63 = object : Migration(62, 63) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // ask_around and ask_followers both start at 0 on every pending question.
            execSQL("ALTER TABLE `pending_question` ADD COLUMN `ask_around` INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE `pending_question` ADD COLUMN `ask_followers` INTEGER NOT NULL DEFAULT 0")
        }
    }
}

val MIGRATION_63_64 = object : Migration(63, 64) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // question_media_type is nullable, so existing notifications read NULL.
            execSQL("ALTER TABLE `notifications` ADD COLUMN `question_media_type` TEXT DEFAULT NULL")
        }
    }
}

val MIGRATION_64_65 = object : Migration(64, 65) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Rebuilds answers, renaming two columns, turning the old type into format and adding
            // type, parent_answer_id, state and reactions_count.
            execSQL("ALTER TABLE answers RENAME TO answers_old")
            // format, type and state are NOT NULL with no default, so the INSERT below must give
            // each of them a value for every row, or the copy fails.
            execSQL("""
                CREATE TABLE answers(
                    id TEXT NOT NULL,
                    user_id TEXT NOT NULL,
                    question BLOB,
                    question_position INTEGER NOT NULL,
                    media_background_color TEXT NOT NULL DEFAULT '#000000',
                    question_text_color TEXT NOT NULL DEFAULT '#FFFFFF',
                    media_position INTEGER DEFAULT 0,
                    format INTEGER NOT NULL,
                    type INTEGER NOT NULL,
                    photo BLOB,
                    video BLOB,
                    views_count INTEGER, 
                    likes_count INTEGER, 
                    is_liked INTEGER NOT NULL, 
                    is_highlighted INTEGER NOT NULL,
                    create_time INTEGER NOT NULL, 
                    expire_time INTEGER NOT NULL, 
                    transcripts TEXT, 
                    question_id TEXT,
                    upload_id INTEGER, 
                    status INTEGER NOT NULL,
                    hide_question_topic INTEGER DEFAULT NULL,
                    topic BLOB,
                    parent_answer_id TEXT DEFAULT NULL,
                    state INTEGER NOT NULL,
                    reactions_count INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(id), 
                    FOREIGN KEY(upload_id) REFERENCES upload(_id) ON UPDATE NO ACTION ON DELETE CASCADE)
            """)

            // Values map by position. question_background_color goes to media_background_color,
            // media_question_position to media_position and the old type to format;
            // parent_answer_id becomes NULL, and type, state and reactions_count become 0. An old
            // row with type 2 ends with format 2 and type 0.
            execSQL("""
                INSERT INTO answers(id, user_id, question, question_position, media_background_color, question_text_color, media_position, 
                                    format, photo, video, views_count, likes_count, is_liked, is_highlighted, create_time, expire_time, 
                                    transcripts, question_id, upload_id, status, hide_question_topic, topic, parent_answer_id, type, state, reactions_count)
                SELECT id, user_id, question, question_position, question_background_color, question_text_color, media_question_position,
                        type, photo, video, views_count, likes_count, is_liked, is_highlighted, create_time, expire_time,
                        transcripts, question_id, upload_id, status, hide_question_topic, topic, NULL, 0, 0, 0
                FROM answers_old
            """)

            // Dropping answers_old also removes the index_answers_* indexes it took with it on
            // rename, which is what lets the names below be created again.
            execSQL("DROP TABLE answers_old")

            execSQL("CREATE INDEX index_answers_user_id ON answers (user_id)")
            execSQL("CREATE INDEX index_answers_upload_id ON answers (upload_id)")
            execSQL("CREATE INDEX index_answers_status ON answers (status)")
            // The index on parent_answer_id is created under the name index_answers_answer_id.
            execSQL("CREATE INDEX index_answers_answer_id ON answers (parent_answer_id)")

            // reacted_to_answer is a nullable BLOB, so existing notifications read NULL.
            execSQL("ALTER TABLE `notifications` ADD COLUMN `reacted_to_answer` BLOB DEFAULT NULL")

            // zodiac_signs is keyed by name and has a sort_order. astrological_compatibilities
            // pairs two sign BLOBs with a score and an optional description.
            execSQL("CREATE TABLE IF NOT EXISTS `zodiac_signs` (`name` TEXT NOT NULL, " +
                    "`translated_name` TEXT NOT NULL, `date_range` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`name`))")
            execSQL("CREATE TABLE IF NOT EXISTS `astrological_compatibilities` (`id` TEXT PRIMARY KEY NOT NULL, " +
                    "`zodiac_sign_1` BLOB NOT NULL, `zodiac_sign_2` BLOB NOT NULL, `score` INTEGER NOT NULL, " +
                    "`description` TEXT)")
            // Both extension columns are nullable, so existing rows read NULL.
            execSQL("ALTER TABLE `basic_profile_extension` ADD COLUMN `astrological_compatibility_id` TEXT DEFAULT NULL")
            execSQL("ALTER TABLE `basic_profile_extension` ADD COLUMN `zodiac_sign` BLOB DEFAULT NULL")

            // reaction holds one row per reaction_id together with its parent_id and position.
            execSQL("CREATE TABLE IF NOT EXISTS reaction(" +
                    "reaction_id TEXT NOT NULL, " +
                    "parent_id TEXT NOT NULL, " +
                    "position INTEGER NOT NULL, " +
                    "PRIMARY KEY(reaction_id))")
            execSQL("CREATE INDEX index_reaction_reaction_id ON reaction(reaction_id)")
            execSQL("CREATE INDEX index_reaction_parent_id ON reaction(parent_id)")
            execSQL("CREATE INDEX index_reaction_position ON reaction(position)")
        }
    }
}

val MIGRATION_65_66 = object : Migration(65, 66) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Every pending question starts with is_daily_submission 0.
            execSQL("ALTER TABLE pending_question ADD COLUMN is_daily_submission INTEGER NOT NULL DEFAULT 0")

            // Every cached row gets distance 0, and the index below lets the cache be ordered by
            // distance.
            execSQL("ALTER TABLE `nearby_askees_search_cache` ADD COLUMN distance INTEGER NOT NULL DEFAULT 0")
            execSQL("CREATE INDEX IF NOT EXISTS `index_nearby_askees_search_cache_distance` ON `nearby_askees_search_cache` (`distance`)")

            // interest_group is keyed by id and holds a name and member_count.
            execSQL("CREATE TABLE IF NOT EXISTS `interest_group` ('id' TEXT NOT NULL, `name` TEXT NOT NULL, " +
                    "`member_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // user_interest_group links users to groups with one row per pair, ordered by
            // position.
            execSQL("CREATE TABLE IF NOT EXISTS `user_interest_group` (`user_id` TEXT NOT NULL, " +
                    "`interest_group_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `interest_group_id`))")
        }
    }
}

val MIGRATION_66_67 = object : Migration(66, 67) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Links an answer to its parent. answer_id is UNIQUE, so each answer has at most one
            // parent even though the primary key is the pair.
            execSQL("CREATE TABLE IF NOT EXISTS `answer_parent_answer` (`answer_id` TEXT NOT NULL UNIQUE, `parent_answer_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`answer_id`, `parent_answer_id`))")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_answer_parent_answer_answer_id` ON `answer_parent_answer` (`answer_id`)")

            // Rebuilds answers without parent_answer_id; that column's values move into
            // answer_parent_answer below.
            execSQL("ALTER TABLE answers RENAME TO answers_old")
            execSQL(
                """
                CREATE TABLE answers(
                    id TEXT NOT NULL,
                    user_id TEXT NOT NULL,
                    question BLOB,
                    question_position INTEGER NOT NULL,
                    media_background_color TEXT NOT NULL DEFAULT '#000000',
                    question_text_color TEXT NOT NULL DEFAULT '#FFFFFF',
                    media_position INTEGER DEFAULT 0,
                    format INTEGER NOT NULL,
                    type INTEGER NOT NULL,
                    photo BLOB,
                    video BLOB,
                    views_count INTEGER, 
                    likes_count INTEGER, 
                    is_liked INTEGER NOT NULL, 
                    is_highlighted INTEGER NOT NULL,
                    create_time INTEGER NOT NULL, 
                    expire_time INTEGER NOT NULL, 
                    transcripts TEXT, 
                    question_id TEXT,
                    upload_id INTEGER, 
                    status INTEGER NOT NULL,
                    hide_question_topic INTEGER DEFAULT NULL,
                    topic BLOB,
                    state INTEGER NOT NULL,
                    reactions_count INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(id), 
                    FOREIGN KEY(upload_id) REFERENCES upload(_id) ON UPDATE NO ACTION ON DELETE CASCADE)
            """)

            execSQL("""
                INSERT INTO answers(id, user_id, question, question_position, media_background_color, question_text_color, media_position, 
                                    format, type, photo, video, views_count, likes_count, is_liked, is_highlighted, create_time, expire_time, 
                                    transcripts, question_id, upload_id, status, hide_question_topic, topic, type, state, reactions_count)
                SELECT id, user_id, question, question_position, media_background_color, question_text_color, media_position,
                        format, type, photo, video, views_count, likes_count, is_liked, is_highlighted, create_time, expire_time,
                        transcripts, question_id, upload_id, status, hide_question_topic, topic, type, state, reactions_count
                FROM answers_old
            """)

            // Must run after the copy and before answers_old is dropped, because answers_old is
            // the only place parent_answer_id still exists. Rows with a NULL parent are skipped,
            // and answer a1 with parent a0 becomes the row (a1, a0).
            execSQL("INSERT INTO answer_parent_answer(answer_id, parent_answer_id) SELECT id, parent_answer_id FROM answers_old WHERE parent_answer_id IS NOT NULL")

            // The DROP also removes index_answers_answer_id, and the new table gets no parent
            // index since the column is gone.
            execSQL("DROP TABLE answers_old")

            // These names can be reused because the old table's indexes went away with the DROP
            // above.
            execSQL("CREATE INDEX index_answers_user_id ON answers (user_id)")
            execSQL("CREATE INDEX index_answers_upload_id ON answers (upload_id)")
            execSQL("CREATE INDEX index_answers_status ON answers (status)")

        }
    }
}

val MIGRATION_67_68 = object : Migration(67, 68) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // tags is nullable text, so existing pending questions read NULL.
            execSQL("ALTER TABLE pending_question ADD COLUMN tags TEXT DEFAULT NULL")
            // interest_group_search_cache is keyed by query and id and ordered by position.
            execSQL("CREATE TABLE IF NOT EXISTS `interest_group_search_cache` (`id` TEXT NOT NULL, " +
                    "`query` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`query`, `id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_interest_group_search_cache_position` " +
                    "ON `interest_group_search_cache` (`position`)")

            // Every interest group starts with is_member 0.
            execSQL("ALTER TABLE `interest_group` ADD COLUMN `is_member` INTEGER NOT NULL DEFAULT 0")

            execSQL("CREATE INDEX IF NOT EXISTS `index_user_interest_group_user_id` " +
                    "ON `user_interest_group` (`user_id`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_user_interest_group_interest_group_id` " +
                    "ON `user_interest_group` (`interest_group_id`)")

            // answer_count and is_answered both start at 0 for every question.
            execSQL("ALTER TABLE `questions` ADD COLUMN `answer_count` INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE `questions` ADD COLUMN `is_answered` INTEGER NOT NULL DEFAULT 0")

            // nearby_question and personal_question each hold at most one row per question. Their
            // ON DELETE CASCADE removes that row when the question is deleted, if foreign-key
            // enforcement is on, while the two interests tables that follow declare no foreign
            // key.
            execSQL("CREATE TABLE IF NOT EXISTS nearby_question (" +
                "question_id TEXT NOT NULL, distance INTEGER NOT NULL, location TEXT, " +
                "PRIMARY KEY(question_id), FOREIGN KEY (question_id) REFERENCES questions(id) ON DELETE CASCADE)")
            execSQL("CREATE TABLE IF NOT EXISTS personal_question (question_id TEXT NOT NULL, " +
                "PRIMARY KEY(question_id), FOREIGN KEY (question_id) REFERENCES questions(id) ON DELETE CASCADE)")
            execSQL("CREATE TABLE IF NOT EXISTS my_interests_question (question_id TEXT NOT NULL, " +
                "PRIMARY KEY(question_id))")
            execSQL("CREATE TABLE IF NOT EXISTS all_interests_question (question_id TEXT NOT NULL, " +
                "PRIMARY KEY(question_id))")
            // interests_questions links a question to each of its interest groups, one row per
            // pair, and is indexed on interest_group_id for lookups by group.
            execSQL("CREATE TABLE IF NOT EXISTS interests_questions (question_id TEXT NOT NULL, " +
                "interest_group_id TEXT NOT NULL, PRIMARY KEY(question_id, interest_group_id))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_interests_questions_interest_group_id` " +
                "ON `interests_questions` (`interest_group_id`)")

            // Every question present at this point gets a personal_question row, while the other
            // question sets start empty.
            execSQL("INSERT INTO personal_question(question_id) SELECT id FROM questions")

            // interest_group_participant holds one row per group and user, with a type and a sort
            // order.
            execSQL("CREATE TABLE IF NOT EXISTS `interest_group_participant` (`group_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, " +
                "PRIMARY KEY(`group_id`, `user_id`))")
            execSQL("CREATE TABLE IF NOT EXISTS `interest_group_question` (`group_id` TEXT NOT NULL, " +
                "`question_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `question_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_interest_group_question_question_id` " +
                "ON `interest_group_question` (`question_id`)")


            // Every basic profile starts with allow_only_direct_questions 0.
            execSQL("ALTER TABLE basic_profiles ADD COLUMN allow_only_direct_questions INTEGER NOT NULL DEFAULT 0")

            // sorted_user_interest_group returns the link rows ordered by position, ascending.
            execSQL("CREATE VIEW `sorted_user_interest_group` AS " +
                "SELECT * FROM user_interest_group uig ORDER BY uig.position ASC")

            // Every existing link row gets position 0, so all of them tie in the sorted view below
            // until positions are written.
            execSQL("ALTER TABLE interests_questions ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
            execSQL("CREATE VIEW `sorted_interests_questions` AS " +
                "SELECT * FROM interests_questions ORDER BY position ASC")
        }
    }
}

val MIGRATION_68_69 = object : Migration(68, 69) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // mentions and interest_groups are nullable BLOBs, so existing answers read NULL.
            execSQL("ALTER TABLE `answers` ADD COLUMN `mentions` BLOB DEFAULT NULL")
            execSQL("ALTER TABLE `answers` ADD COLUMN `interest_groups` BLOB DEFAULT NULL")

            // The key (group_id, answer_id) already serves lookups by group, because it leads with
            // group_id. The extra index on answer_id serves lookups from the answer side.
            execSQL("CREATE TABLE IF NOT EXISTS `interest_group_answer` (`group_id` TEXT NOT NULL, " +
                "`answer_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `answer_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_interest_group_answer_answer_id` " +
                "ON `interest_group_answer` (`answer_id`)")
            // question_answer orders the answers within a question by position, using the same key
            // and index pattern as interest_group_answer.
            execSQL("CREATE TABLE IF NOT EXISTS `question_answer` (`question_id` TEXT NOT NULL, " +
                "`answer_id` TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(`question_id`, `answer_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_question_answer_answer_id` " +
                "ON `question_answer` (`answer_id`)")

            // Uses the same search-cache shape as the others: one row per user and query, ordered
            // by position.
            execSQL("CREATE TABLE IF NOT EXISTS tag_friends_search_cache (`query` TEXT NOT NULL, user_id TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(user_id, `query`))")
            execSQL("CREATE INDEX index_tag_friends_search_cache_position ON tag_friends_search_cache(position)")

            // answer_type is a nullable integer, so existing notifications read NULL.
            execSQL("ALTER TABLE `notifications` ADD COLUMN `answer_type` INTEGER DEFAULT NULL")

            // voice_room_invite holds one row per room and user, with a create time.
            execSQL("CREATE TABLE IF NOT EXISTS `voice_room_invite` (`room_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `user_id`))")
        }
    }
}

val MIGRATION_69_70 = object : Migration(69, 70) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // chats_sync is replaced by chat_sync without copying rows. The unique index allows
            // one sync row per chat_id.
            execSQL("DROP TABLE IF EXISTS `chats_sync`")
            execSQL("CREATE TABLE IF NOT EXISTS " +
                "`chat_sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` TEXT NOT NULL, " +
                "`has_errors` INTEGER NOT NULL, `first_synced_chat_message_id` TEXT, `last_synced_chat_message_id` TEXT)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_sync_chat_id` ON `chat_sync` (`chat_id`)")

            // chats is replaced by chat without copying any rows. The unique index on
            // participant_id allows at most one chat per participant.
            execSQL("DROP TABLE IF EXISTS chats")
            // participant_id references basic_profiles with NO ACTION, so deleting a profile that
            // still has a chat row fails when foreign-key enforcement is on.
            execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` TEXT NOT NULL, " +
                "`is_can_write` INTEGER NOT NULL, `first_message_id` TEXT, `first_message_time` INTEGER, " +
                "`last_message_id` TEXT, `last_message_type` INTEGER, `last_message_text` TEXT, " +
                "`last_message_time` INTEGER, `last_message_user_id` TEXT, `last_received_message_time` INTEGER, " +
                "`last_message_answer_user_id` TEXT, `last_message_answer_username` TEXT, `last_read_time` INTEGER, " +
                "`last_participant_read_time` INTEGER, `participant_id` TEXT NOT NULL, `started` INTEGER NOT NULL, " +
                "`state` INTEGER NOT NULL, `type` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, " +
                "`is_was_deleted` INTEGER NOT NULL, `is_was_history_deleted` INTEGER NOT NULL, " +
                "`notifications_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`), " +
                "FOREIGN KEY(`participant_id`) REFERENCES `basic_profiles`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_participant_id` ON `chat` (`participant_id`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_last_message_time` ON `chat` (`last_message_time`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_last_received_message_time` ON `chat` (`last_received_message_time`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_last_read_time` ON `chat` (`last_read_time`)")

            // chat_messages is dropped with its rows and indexes. chat_message has the same
            // columns but no foreign keys, so a message no longer needs a matching chat or profile
            // row.
            execSQL("DROP TABLE IF EXISTS `chat_messages`")
            execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, " +
                "`packet_id` INTEGER, `chat_id` TEXT NOT NULL, `participant_id` TEXT NOT NULL, " +
                "`type` INTEGER NOT NULL, `is_from` INTEGER NOT NULL, `text` TEXT, `chat_media_id` TEXT, " +
                "`giphy_id` TEXT, `answer_user_id` TEXT, `answer_id` TEXT, `create_time` INTEGER NOT NULL, " +
                "`sync_state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // The new index_chat_message_* names do not clash with the old index_chat_messages_*
            // ones, which went away with the dropped table.
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_chat_id` ON `chat_message` (`chat_id`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_participant_id` ON `chat_message` (`participant_id`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_packet_id` ON `chat_message` (`packet_id`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_chat_media_id` ON `chat_message` (`chat_media_id`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_create_time` ON `chat_message` (`create_time`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_sync_state` ON `chat_message` (`sync_state`)")

            // chat_list_item holds one position per chat_id, with position indexed for ordered
            // reads.
            execSQL("CREATE TABLE IF NOT EXISTS `chat_list_item` (`chat_id` TEXT NOT NULL, " +
                "`position` INTEGER NOT NULL, PRIMARY KEY(`chat_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_chat_list_item_position` ON `chat_list_item` (`position`)")

            // chat_media is emptied in the same step that leaves the message tables empty.
            execSQL("DELETE FROM `chat_media`")
        }
    }
}

val MIGRATION_70_71 = object : Migration(70, 71) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // birthday is nullable text on basic_profiles, so existing rows read NULL.
            execSQL("ALTER TABLE basic_profiles ADD COLUMN `birthday` TEXT DEFAULT NULL")
        }
    }
}
