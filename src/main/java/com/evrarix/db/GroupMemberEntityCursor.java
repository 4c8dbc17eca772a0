/*
 * Writes GroupMemberEntity objects into an ObjectBox store through one collect call that carries
 * three strings and the sequence. The returned id is then stored on the entity. a and b cast and
 * forward to putAndSetId and put, and CursorFactory makes a cursor bound to a transaction and
 * cursor handle.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class GroupMemberEntityCursor extends Cursor {
    private final static GroupMemberEntityInfo.ReactionPresenter factory = GroupMemberEntityInfo.FACTORY;
    private final static int groupIdId = GroupMemberEntityInfo.GROUP_ID.b;
    private final static int sequenceId = GroupMemberEntityInfo.SEQUENCE.b;
    private final static int nicknameId = GroupMemberEntityInfo.NICKNAME.b;
    private final static int displayNameId = GroupMemberEntityInfo.DISPLAY_NAME.b;
  
    public GroupMemberEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupMemberEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((GroupMemberEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((GroupMemberEntity) entity));
    }

    // Returns the entity's current id
    public final long put(GroupMemberEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(GroupMemberEntity entity) {
        String groupId = entity.getGroupId();
        // Each null string is paired with id 0, so that value is not written.
        int __id1 = groupId != null ? groupIdId : 0;
        String nickname = entity.getNickname();
        int __id2 = nickname != null ? nicknameId : 0;
        String displayName = entity.getDisplayName();
        int __id3 = displayName != null ? displayNameId : 0;

        // Flag 3 does the whole put in one call. This entity fills all three string slots, leaving
        // only the byte-array slot empty. Its int sequence goes in the first long slot, e.g.
        // sequence 5 is sent as 5L.
        long __id = collect313311(d, entity.getId(), 3,
        __id1, groupId, __id2, nickname,
        __id3, displayName, 0, null,
        sequenceId, entity.getSequence(),
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        // Setting the returned id means later puts of this object send it as the key.
        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<GroupMemberEntity> {
        @Override
        public Cursor<GroupMemberEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GroupMemberEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
