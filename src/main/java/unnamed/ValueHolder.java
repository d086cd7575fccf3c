package unnamed;

public final class ValueHolder {
   public final DeviceStreamController controller;

   public ValueHolder(DeviceStreamController controller) {
      // A null controller throws NullPointerException here.
      controller.getClass();
      this.controller = controller;
   }
}
