/*
 * Continuation that checks two captured tasks and produces a task. When the active task fails its
 * checks, or both results hold equal c fields, it yields Tasks.f(Boolean.FALSE). Otherwise it
 * builds a chain: a RepositoryCallable on the repository's executor, then ResultHolder3, then
 * RemoteConfigContinuation on the owner's executor.
 */
package com.bank;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

public final class ConfigFetchContinuation implements Continuation {
	public final RemoteConfig owner;
	public final Task activeTask;
	public final Task fetchTask;

	public ConfigFetchContinuation(RemoteConfig owner, Task activeTask, Task fetchTask) {
		this.owner = owner;
		this.activeTask = activeTask;
		this.fetchTask = fetchTask;
	}

	@Override
	public final Object then(Task task) {
		Task resultTask;
		Task active = this.activeTask;
		if (active.q() && active.m() != null) {
			com.google.firebase.remoteconfig.internal.a activeConfig = (com.google.firebase.remoteconfig.internal.a) active.m();
			Task fetch = this.fetchTask;
			if (fetch.q()) {
				com.google.firebase.remoteconfig.internal.a fetchedConfig = (com.google.firebase.remoteconfig.internal.a) fetch.m();
				// Equal c values on both results end the work early. A null fetched result, or a
				// fetch task whose q() is false, falls through to the repository chain.
				if (fetchedConfig != null && activeConfig.c.equals(fetchedConfig.c)) {
					return Tasks.f(Boolean.FALSE);
				}
			}
			RemoteConfig remoteConfig = this.owner;
			ConfigRepository2 configRepository = remoteConfig.configRepository;
			RepositoryCallable callable = new RepositoryCallable(0, configRepository, activeConfig);
			ExecutorService executorService = configRepository.executor;
			Task storeTask = Tasks.c(callable, executorService).s(executorService, new ResultHolder3(configRepository, activeConfig));
			RemoteConfigContinuation continuation = new RemoteConfigContinuation(remoteConfig);
			resultTask = storeTask.i(remoteConfig.executor, continuation);
		} else {
			resultTask = Tasks.f(Boolean.FALSE);
		}
		return resultTask;
	}
}
