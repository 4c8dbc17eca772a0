package com.ixrivel.ui.main.features.chat.chatroom.album;

/** Told when a thumbnail's check mark changes. */
public interface OnAlbumChangeListener {
    void onCheckChanged(int position);
}
