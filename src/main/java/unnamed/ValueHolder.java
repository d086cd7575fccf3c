package unnamed;

public final class ValueHolder {
   public final DeviceStreamController controller;

   public ValueHolder(DeviceStreamController controller) {
      // A null controller throws NullPointerException here.
      controller.getClass();
      this.controller = controller;
   }

   /** The view-model initializer (HeadsetConnector 2) hands in the app's provider: its controller is the one held. */
   public ValueHolder(ManagerProvider provider) {
      this(provider.b());
   }
}
