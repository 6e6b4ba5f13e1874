/*
 * Resume state for MusicRepository.loadSection. Only result and label are saved, and invokeSuspend
 * re-enters loadSection, passing this object after the three references and the int.
 */
package app.genre;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSectionContinuation extends ContinuationImpl {
	public final MusicRepository repository;
	/**
	 * Set on each resume before loadSection continues.
	 */
	public Object result;
	public int label;

	public LoadSectionContinuation(MusicRepository musicrepository, ContinuationImpl continuationimpl) {
		super(continuationimpl);
		repository = musicrepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return repository.loadSection(null, null, null, 0, this);
	}
}
