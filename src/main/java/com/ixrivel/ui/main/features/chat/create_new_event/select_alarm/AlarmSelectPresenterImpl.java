package com.ixrivel.ui.main.features.chat.create_new_event.select_alarm;

/** The alarm choices are the fixed list the screen builds itself; there is nothing to load. */
public class AlarmSelectPresenterImpl implements AlarmSelectContract.Presenter {
    private final AlarmSelectContract.View view;

    public AlarmSelectPresenterImpl(AlarmSelectContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }
}
