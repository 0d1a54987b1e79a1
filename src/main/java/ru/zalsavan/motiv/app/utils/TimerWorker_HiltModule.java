package ru.zalsavan.motiv.app.utils;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import javax.annotation.processing.Generated;

@Generated("androidx.hilt.AndroidXHiltProcessor")
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TimerWorker.class
)
public interface TimerWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ru.zalsavan.motiv.app.utils.TimerWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(TimerWorker_AssistedFactory factory);
}
