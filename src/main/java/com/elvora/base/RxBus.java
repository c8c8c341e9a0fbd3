/*
 * A process-wide event bus keyed by tag: each register call adds a new PublishSubject to that
 * tag's list, and post pushes a value to every subject in the list. OnEvent subscribes a consumer
 * on the Android main thread and prints errors instead of passing them on. The shared state is the
 * tag-to-subjects map, held by a lazily created singleton. A post for a tag with no registered
 * subjects is dropped.
 */
package com.elvora.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {

    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    public RxBus OnEvent(Observable<?> observable, Consumer<Object> observer) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return getInstance();
    }

    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            // putIfAbsent followed by a second get keeps whichever list won if two threads
            // register the same tag at once.
            subjectMapper.putIfAbsent(tag, new CopyOnWriteArrayList<Subject>());
            subjectList = subjectMapper.get(tag);
        }
        PublishSubject<T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }


    public void unregister(Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // This removes every subject for the tag in one step. The subjects are not completed,
            // so their subscribers simply stop receiving events.
            subjectMapper.remove(tag);
        }
    }


    public RxBus unregister(Object tag,
                            Observable<?> observable) {
        if (null == observable)
            return getInstance();
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // When a tag's last subject is removed, its map entry is removed too.
            subjects.remove((Subject<?>) observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }
        return getInstance();
    }

    public void post(Object content) {
        // Without a tag, the content's class name is used as the tag; for example, a String is
        // posted to "java.lang.String".
        post(content.getClass().getName(), content);
    }

    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }

    public static boolean isEmpty(Collection<Subject> collection) {
        return null == collection || collection.isEmpty();
    }
}
