/*
 * Captures the arguments of one of two render calls and replays them when invoked with a composer
 * and a flags value. Which call is made is fixed by the constructor used and stored in variant.
 * Variant 0 holds a receiver and a callback in first and second and forwards them to
 * ObjectsUtil.render. Variant 1 holds two strings and forwards them to LabeledContent.render. Both
 * paths pass the captured defaults unchanged, pass the changed value with its lowest bit set
 * through ComposeUtils.updateChangedFlags, and return the shared UnitValue.
 */
package unnamed;

public final class DelegatingFunction implements BinaryInvoker {
   /**
    * 0 for the receiver/callback form and 1 for the two-string form. invoke casts first, second
    * and both actions according to it, so these fields must match the variant.
    */
   public final int variant;
   public final Object first;
   public final ElementModifier modifier;
   public final Object second;
   public final BinaryFunctionBase firstAction;
   public final BinaryFunctionBase secondAction;
   public final int changed;
   public final int defaults;

   public DelegatingFunction(Receiver receiver, ElementModifier modifier, Callback callback, BinaryFunctionImpl firstAction, BinaryFunctionImpl secondAction, int changed, int defaults) {
      variant = 0;
      this.first = receiver;
      this.modifier = modifier;
      this.second = callback;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      int changed = this.changed;
      BinaryFunctionBase secondAction = this.secondAction;
      BinaryFunctionBase firstAction = this.firstAction;
      Object second = this.second;
      Object first = this.first;
      switch (variant) {
         case 0:
            {
               Receiver receiver = (Receiver) first;
               Callback callback = (Callback) second;
               BinaryFunctionImpl firstImpl = (BinaryFunctionImpl) firstAction;
               BinaryFunctionImpl secondImpl = (BinaryFunctionImpl) secondAction;
               ComposerHandle handle = (ComposerHandle) composer;
               ((Integer) flags).getClass();
               // OR-ing in 1 sets the lowest bit before the update, so a captured changed of 6 is
               // passed in as 7.
               int updatedFlags = ComposeUtils.updateChangedFlags(changed | 1);
               ObjectsUtil.render(receiver, modifier, callback, firstImpl, secondImpl, handle, updatedFlags, defaults);
               return unit;
            }
         default:
            {
               String firstText = (String) first;
               String secondText = (String) second;
               SimpleCallback simpleCallback = (SimpleCallback) firstAction;
               ValueCallback valueCallback = (ValueCallback) secondAction;
               ComposerHandle handle = (ComposerHandle) composer;
               ((Integer) flags).getClass();
               int updatedFlags = ComposeUtils.updateChangedFlags(changed | 1);
               LabeledContent.render(modifier, firstText, secondText, simpleCallback, valueCallback, handle, updatedFlags, defaults);
               return unit;
            }
      }
   }

   public DelegatingFunction(ElementModifier modifier, String firstText, String secondText, SimpleCallback simpleCallback, ValueCallback valueCallback, int changed, int defaults) {
      variant = 1;
      this.modifier = modifier;
      this.first = firstText;
      this.second = secondText;
      this.firstAction = simpleCallback;
      this.secondAction = valueCallback;
      this.changed = changed;
      this.defaults = defaults;
   }
}
