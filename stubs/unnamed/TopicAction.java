// Stand-in for Firebase Messaging's TopicOperation as unnamed.MultiCallback uses it under the name
// TopicAction: an operation (S subscribe, U unsubscribe) on a topic and its serialized form,
// operation!topic.
package unnamed;

public final class TopicAction {

    public final String operation;
    public final String topic;
    public final String serialized;

    public TopicAction(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.serialized = operation + "!" + topic;
    }
}
