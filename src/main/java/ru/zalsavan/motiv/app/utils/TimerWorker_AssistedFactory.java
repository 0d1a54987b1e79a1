package ru.zalsavan.motiv.app.utils;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;
import javax.annotation.processing.Generated;

@Generated("androidx.hilt.AndroidXHiltProcessor")
@AssistedFactory
public interface TimerWorker_AssistedFactory extends WorkerAssistedFactory<TimerWorker> {
}
