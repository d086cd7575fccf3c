/*
 * Gathers many unrelated callbacks and helpers in one class that share a single untyped target
 * field. The concrete type of target is fixed by the constructor used and, for the int
 * constructor, by kind. Each method casts target to the type it expects, so a mismatched target
 * fails at that cast. Kind 19 instances assemble a registry of mappers, keyers, fetchers and
 * decoders. Kind 24 wraps a header map filled by addHeader, and kind 27 holds a hash storage
 * shared by addValue, removeValue and removeFromAll. PeriodLoader targets receive load, error and
 * timing callbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.BindException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObjectWrapper extends ImageCacheOwner implements ChildResolver, Resettable, InstallResultListener, SubtitleDecoder, ErrorListener, RequestCallback {
   public int kind;
   /**
    * Cast by every method to the type it needs. The constructors decide which kind gets which
    * type.
    */
   public Object target;

   /**
    * Used for kind 19. Both target and the inherited memoryCacheLazy hold the memory-cache lazy
    * value, and nothing here reads it, so the cache is not built yet.
    */
   public ObjectWrapper(LazyValue memoryCacheLazy, LazyValue diskCacheLazy, LazyValue callFactoryLazy, RegistryBuilder registry, ConfigHolder config) {
      kind = 19;
      this.target = memoryCacheLazy;
      this.memoryCacheLazy = memoryCacheLazy;
      kotlinx.coroutines.Job job = JobFactory.create();
      // The scope joins a fresh job with the main dispatcher's immediate variant and an exception
      // handler that refers back to this instance.
      CoroutineScopes.create(KotlinUtils.plusContext(job, MainDispatcherHolder.dispatcher.immediate).plus(new ScopeExceptionHandler(this)));
      new WeakReference<>(this);
      VariantFactory factory = new VariantFactory(29);
      // The mappers, keyers and fetchers below go into a new builder created from the passed
      // registry. Several entries target Uri, and they are added in the order shown.
      RegistryBuilder builder = new RegistryBuilder(registry);
      builder.addMapper(new ImageComponent(16), WebAddress.class);
      builder.addMapper(new DataConverter(21), String.class);
      builder.addMapper(new ImageComponent(5), Uri.class);
      builder.addMapper(new DataConverter(4), Uri.class);
      builder.addMapper(new DataConverter(2), Integer.class);
      builder.addMapper(new SourceAdapter(12), byte[].class);
      KeyFunction uriKeyer = new KeyFunction(7);
      // Keyers are added straight to the builder's list, each paired with the type it keys.
      ArrayList keyers = builder.keyers;
      keyers.add(new TypedEntry(uriKeyer, Uri.class));
      ImageComponent fileKeyer = new ImageComponent(4);
      keyers.add(new TypedEntry(fileKeyer, File.class));
      builder.addFetcher(new ImageComponent(14), Uri.class);
      builder.addFetcher(new ImageComponent(3), File.class);
      builder.addFetcher(new SourceAdapter(3), Uri.class);
      builder.addFetcher(new FetcherFactory(9), Uri.class);
      builder.addFetcher(new DataConverter(3), Uri.class);
      builder.addFetcher(new FetcherFactory(27), Drawable.class);
      builder.addFetcher(new SourceAdapter(9), Bitmap.class);
      builder.addFetcher(new SourceAdapter(13), ByteBuffer.class);
      int parallelism = config.maxParallelism;
      DecoderFactory decoderFactory = new DecoderFactory();
      new PermitPool(parallelism);
      ArrayList decoderFactories = builder.decoderFactories;
      decoderFactories.add(decoderFactory);
      List interceptors = KotlinUtils.toList(builder.interceptors);
      KotlinUtils.toList(builder.mappers);
      KotlinUtils.toList(keyers);
      KotlinUtils.toList(builder.fetcherFactories);
      KotlinUtils.toList(decoderFactories);
      CollectionUtils.plus(interceptors, new ImageComponent(this, factory));
      new AtomicBoolean(false);
   }

   /**
    * A null value becomes an empty string, and blank results are dropped, so only non-blank
    * trimmed text reaches the set. The set ignores duplicates and keeps first-insertion order. For
    * example, "  a " adds "a", while "   " adds nothing.
    */
   public static final void addTrimmed(LinkedHashSet set, String value) {
      String trimmed;
      if (value != null) {
         trimmed = StringHelpers.trimmed(value).toString();
      } else {
         trimmed = null;
      }
      if (trimmed == null) {
         trimmed = "";
      }
      if (!StringHelpers.isBlank(trimmed)) {
         set.add(trimmed);
      }
   }

   @Override
   public Iterable children(Object node) {
      DescriptorMapper mapper = (DescriptorMapper) this.target;
      Collection collection = ((ClassNode) node).typeConstructor().supertypes();
      collection.getClass();
      Iterable iterable = (Iterable) collection;
      ArrayList list = new ArrayList<>();
      // A supertype contributes only when its constructor's declaration, taken through original(),
      // is a ClassNode that the mapper maps to non-null. The result keeps the order of the
      // supertypes.
      for (SupertypeNode type : (Iterable<SupertypeNode>) iterable) {
         DeclarationNode declaration = type.getConstructor().declaration();
         ResolvedNode resolved = null;
         DeclarationNode original;
         if (declaration != null) {
            original = declaration.original();
         } else {
            original = null;
         }
         ClassNode classNode;
         if (original instanceof ClassNode) {
            classNode = (ClassNode) original;
         } else {
            classNode = null;
         }
         if (classNode != null) {
            resolved = mapper.map(classNode);
         }
         if (resolved != null) {
            list.add(resolved);
         }
      }
      return list;
   }

   @Override
   public void onCanceled(Call call) {
      // Only casts the call; a cancel changes no loader state.
      LoadTask task = (LoadTask) call;
   }

   @Override
   public void onCompleted(Call call) {
      LoadTask task = (LoadTask) call;
      PeriodLoader loader = (PeriodLoader) this.target;
      long bufferedPosition = loader.bufferedPosition();
      ArrayList wrappers = loader.loaderWrappers;
      // A load that completes with a buffered position of 0 is treated as having received nothing.
      // Over UDP it restarts the loader over TCP; in either case nothing else is touched.
      if (bufferedPosition == 0L) {
         if (!loader.usingTcp) {
            PeriodLoader.restartOverTcp(loader);
         }
         return;
      }
      // Otherwise the first wrapper whose loadable is this task is canceled. The client's state is
      // set to 1 even when no wrapper matched.
      for (int index = 0; index < wrappers.size(); index++) {
         LoaderWrapper wrapper = (LoaderWrapper) wrappers.get(index);
         if (wrapper.loadInfo.loadable == task) {
            wrapper.cancel();
            break;
         }
      }
      loader.client.state = 1;
   }

   @Override
   public void reset() {
      ((Throttle) target).adjust(-1);
   }

   @Override
   public void onResultReceived(int code, Object data) {
      String message;
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            message = "";
            break;
      }
      // Only codes 6, 7 and 8 are logged, with data as the throwable, so for them data must be a
      // Throwable or null. Every code, including unlisted ones whose message stays empty, is
      // passed on to the receiver.
      if (code == 6 || code == 7 || code == 8) {
         Log.e("ProfileInstaller", message, (Throwable) data);
      }
      ((ProfileInstallReceiver) target).setResultCode(code);
   }

   @Override
   public LoadAction onError(Call call, IOException error) {
      LoadTask task = (LoadTask) call;
      PeriodLoader loader = (PeriodLoader) this.target;
      // Before preparation, the error is kept as the preparation error and not retried. Once
      // prepared, a BindException cause retries while the count is below 3: counts 0, 1 and 2
      // retry, and a fourth such error falls through to DONT_RETRY without recording anything. Any
      // other error is stored as the playback exception, tagged with the task's track URI.
      if (!loader.prepared) {
         loader.preparationError = error;
      } else if (error.getCause() instanceof BindException) {
         if (loader.portRetryCount++ < 3) {
            return Loader.RETRY;
         }
      } else {
         loader.playbackException = new LoadError(task.track.uri.toString(), error);
      }
      return Loader.DONT_RETRY;
   }

   /**
    * A key's first value is stored directly. A second value that is not the same object turns the
    * entry into a ValueSet: adding A then B leaves {A, B}, while adding A twice leaves just A.
    * Later values go into the existing set.
    */
   public void addValue(Object key, Object value) {
      HashStorage storage = (HashStorage) this.target;
      // A negative index encodes the free slot where the key would go.
      int index = storage.findIndex(key);
      int absent;
      if (index < 0) {
         absent = 1;
      } else {
         absent = 0;
      }
      Object existing;
      if (absent != 0) {
         existing = null;
      } else {
         existing = storage.values[index];
      }
      if (existing != null) {
         if (existing instanceof ValueSet) {
            ((ValueSet) existing).add(value);
            value = existing;
         } else if (existing != value) {
            ValueSet set = new ValueSet();
            set.add(existing);
            set.add(value);
            value = set;
         } else {
            value = existing;
         }
      }
      if (absent != 0) {
         // For example, an index of -4 complements to slot 3.
         int slot = ~index;
         storage.keys[slot] = key;
         storage.values[slot] = value;
         return;
      }
      storage.values[index] = value;
   }

   @Override
   public void parse(byte[] data, int length, CueConsumer output) {
      ByteReader reader = (ByteReader) this.target;
      reader.reset(data, length);
      reader.setPosition(0);
      ArrayList list = new ArrayList<>();
      while (reader.bytesLeft() > 0) {
         Assertions.checkCondition("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
         // A box's size counts its own 8-byte header, so 8 is subtracted before reading children
         // or skipping the rest of a box that is not a cue.
         int remaining = reader.readInt();
         // "vttc" box
         if (reader.readInt() == 1987343459) {
            remaining -= 8;
            CharSequence text = null;
            CueTextBuilder cueBuilder = null;
            // Each child payload is decoded and skipped before its type is checked, so unknown
            // child boxes are consumed too. When there are several settings or text boxes, the
            // last one wins.
            while (remaining > 0) {
               Assertions.checkCondition("Incomplete vtt cue box header found.", remaining >= 8);
               int boxSize = reader.readInt();
               int boxType = reader.readInt();
               remaining -= 8;
               int payloadLength = boxSize - 8;
               byte[] bytes = reader.data;
               int position = reader.position;
               String payload = new String(bytes, position, payloadLength, StandardCharsets.UTF_8);
               reader.skipBytes(payloadLength);
               remaining -= payloadLength;
               // "sttg" box: cue settings
               if (boxType == 1937011815) {
                  CueBuilder settingsBuilder = new CueBuilder();
                  CueParser.parseSettings(payload, settingsBuilder);
                  cueBuilder = settingsBuilder.toTextBuilder();
                  continue;
               }
               // "payl" box: cue text
               if (boxType == 1885436268) {
                  text = CueParser.parseText(null, payload.trim(), Collections.EMPTY_LIST);
               }
            }
            // A cue with no text box gets empty text.
            if (text == null) {
               text = "";
            }
            Cue cue;
            // Settings give the cue its layout, and the style is cleared before building.
            if (cueBuilder != null) {
               cueBuilder.text = text;
               cueBuilder.style = null;
               cue = cueBuilder.build();
            } else {
               CueBuilder defaultBuilder = new CueBuilder();
               defaultBuilder.text = text;
               cue = defaultBuilder.toTextBuilder().build();
            }
            list.add(cue);
            continue;
         }
         remaining -= 8;
         reader.skipBytes(remaining);
      }
      // All cues from the sample are sent together in one CueList, in box order.
      output.accept(new CueList(-9223372036854775807L, -9223372036854775807L, list));
   }

   public void addHeader(String name, String value) {
      MultiValueMap headers = (MultiValueMap) this.target;
      // Names are trimmed and canonicalized, and values are trimmed. Values under the same
      // canonical name accumulate in one list builder in the order they were added, and the entry
      // map is created on first use.
      String headerName = HeaderNames.canonicalize(name.trim());
      String headerValue = value.trim();
      headers.getClass();
      ObjectsUtil.checkEntryNotNull(headerName, headerValue);
      OrderedMap entries = headers.entries;
      if (entries == null) {
         entries = OrderedMap.create();
         headers.entries = entries;
      }
      ImmutableCollection.Builder values = (ImmutableCollection.Builder) entries.get(headerName);
      if (values == null) {
         ObjectsUtil.checkNonNegative(4, "expectedSize");
         values = new ImmutableList.Builder();
         OrderedMap currentEntries = headers.entries;
         if (currentEntries == null) {
            currentEntries = OrderedMap.create();
            headers.entries = currentEntries;
         }
         currentEntries.put(headerName, values);
      }
      values.add(headerValue);
   }

   public void addHeaders(List lines) {
      for (int index = 0; index < lines.size(); index++) {
         String line = (String) lines.get(index);
         // Splits at the first colon only and drops at most one whitespace character after it. For
         // example, "Transport: a:b" gives the name Transport and the value a:b. Lines without a
         // colon are skipped.
         String[] parts = line.split(":\\s?", 2);
         if (parts.length == 2) {
            addHeader(parts[0], parts[1]);
         }
      }
   }

   public void record(int value, boolean enabled) {
      JsonStringWriter writer = (JsonStringWriter) this.target;
      // The value is written only when enabled; otherwise the writer is just checked for null.
      if (enabled) {
         writer.add(value);
         return;
      }
      writer.getClass();
   }

   /**
    * Feeds the pieces of a byte sequence onto the stack so that neighbouring entries keep to the
    * ascending size bands in minLengthByDepth. Balanced pieces are pushed, merging smaller tops
    * first. Unbalanced ropes are split, and their halves are fed left then right, which keeps byte
    * order.
    */
   public void balance(ByteSequence piece) {
      if (piece.isBalanced()) {
         int size = piece.size();
         int[] minLengths = RopeSequence.minLengthByDepth;
         // Converts the search result into the index of the largest entry not above size. An exact
         // hit keeps its index, while a miss returning -5 (insertion point 4) yields 3.
         int depth = Arrays.binarySearch(minLengths, size);
         if (depth < 0) {
            depth++;
            depth = -depth - 1;
         }
         int nextMinLength = minLengths[depth + 1];
         Stack stack = (Stack) this.target;
         // When the top is smaller than the next band, tops below this piece's own band are merged
         // first and then joined with the piece. Further left neighbours are folded in while they
         // stay under the band above the growing rope's depth.
         if (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < nextMinLength) {
            int minLength = minLengths[depth];
            ByteSequence merged = (ByteSequence) stack.pop();
            while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < minLength) {
               ByteSequence left = (ByteSequence) stack.pop();
               merged = new RopeSequence(left, merged);
            }
            RopeSequence rope = new RopeSequence(merged, piece);
            while (!stack.isEmpty()) {
               int[] lengths = RopeSequence.minLengthByDepth;
               int ropeDepth = Arrays.binarySearch(lengths, rope.totalLength);
               if (ropeDepth < 0) {
                  ropeDepth++;
                  ropeDepth = -ropeDepth - 1;
               }
               ropeDepth++;
               int limit = lengths[ropeDepth];
               if (((ByteSequence) stack.peek()).size() >= limit) {
                  break;
               }
               ByteSequence left = (ByteSequence) stack.pop();
               rope = new RopeSequence(left, rope);
            }
            stack.push(rope);
            return;
         }
         stack.push(piece);
         return;
      }
      if (piece instanceof RopeSequence) {
         RopeSequence rope = (RopeSequence) piece;
         balance(rope.left);
         balance(rope.right);
         return;
      }
      // Any other unbalanced sequence type is reported as a failure, and nothing is pushed.
      String typeName = String.valueOf(piece.getClass());
      Failures.report(TextJoiner.join("Has a new type of ByteString been created? Found ", typeName, new StringBuilder(typeName.length() + 49)));
   }

   public void onAudioSinkError(Exception e) {
      LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", e);
      EventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
      Handler handler = dispatcher.handler;
      // The event is posted only when the dispatcher has a handler; without one, only the log
      // entry remains.
      if (handler != null) {
         handler.post(new EventTask(dispatcher, e, 8));
      }
   }

   public void onPlaybackException(LoadError exception) {
      PeriodLoader loader = (PeriodLoader) this.target;
      // A transport failure while not yet on TCP restarts the loader over TCP instead of being
      // stored.
      if (exception instanceof TransportException && !loader.usingTcp) {
         PeriodLoader.restartOverTcp(loader);
         return;
      }
      loader.playbackException = exception;
   }

   public void onTrackTimings(long startTime, ImmutableList timings) {
      ArrayList paths = new ArrayList<>(timings.size());
      for (int index = 0; index < timings.size(); index++) {
         String path = ((Track) timings.get(index)).uri.getPath();
         path.getClass();
         paths.add(path);
      }
      // A selected track whose URI path is missing from the timings makes the source non-seekable
      // and refreshes it. Any pending seek is then dropped, its positions are reset and a
      // discontinuity is flagged. This repeats for each missing track.
      for (int index = 0; index < ((PeriodLoader) this.target).selectedLoadInfos.size(); index++) {
         if (!paths.contains(((LoadInfo) ((PeriodLoader) this.target).selectedLoadInfos.get(index)).loadable.track.uri.getPath())) {
            RtspSource source = (RtspSource) ((PeriodLoader) this.target).listener.owner;
            source.seekable = false;
            source.refresh();
            if (((PeriodLoader) this.target).isSeekPending()) {
               PeriodLoader loader = (PeriodLoader) this.target;
               loader.notifyDiscontinuity = true;
               loader.pendingSeekPosition = -9223372036854775807L;
               loader.requestedSeekPosition = -9223372036854775807L;
               loader.pendingTcpSeekPosition = -9223372036854775807L;
            }
         }
      }
      for (int index = 0; index < timings.size(); index++) {
         Track timing = (Track) timings.get(index);
         PeriodLoader loader = (PeriodLoader) this.target;
         Uri uri = timing.uri;
         ArrayList wrappers = loader.loaderWrappers;
         int wrapperIndex = 0;
         LoadTask task;
         // Finds the first non-canceled wrapper whose track URI equals the timing's URI, compared
         // as full URIs. Canceled wrappers are skipped even when they match.
         while (true) {
            if (wrapperIndex >= wrappers.size()) {
               task = null;
               break;
            }
            if (!((LoaderWrapper) wrappers.get(wrapperIndex)).canceled) {
               LoadInfo loadInfo = ((LoaderWrapper) wrappers.get(wrapperIndex)).loadInfo;
               if (loadInfo.loadable.track.uri.equals(uri)) {
                  task = loadInfo.loadable;
                  break;
               }
            }
            wrapperIndex++;
         }
         if (task != null) {
            long timestamp = timing.timestamp;
            // The start timestamp and sequence number are set only before the extractor reads its
            // first packet. A timestamp equal to the sentinel value is not copied, but the
            // sequence number always is.
            if (timestamp != -9223372036854775807L) {
               PacketExtractor extractor = task.extractor;
               extractor.getClass();
               if (!extractor.firstPacketRead) {
                  task.extractor.firstTimestamp = timestamp;
               }
            }
            int sequenceNumber = timing.sequenceNumber;
            PacketExtractor extractor = task.extractor;
            extractor.getClass();
            if (!extractor.firstPacketRead) {
               task.extractor.firstSequenceNumber = sequenceNumber;
            }
            if (((PeriodLoader) this.target).isSeekPending()) {
               PeriodLoader current = (PeriodLoader) this.target;
               // The task gets the seek position only when the pending seek equals the requested
               // one.
               if (current.pendingSeekPosition == current.requestedSeekPosition) {
                  long trackTimestamp = timing.timestamp;
                  task.seekPosition = startTime;
                  task.seekTimestamp = trackTimestamp;
               }
            }
         }
      }
      boolean seekPending = ((PeriodLoader) this.target).isSeekPending();
      PeriodLoader loader = (PeriodLoader) this.target;
      if (seekPending) {
         long pending = loader.pendingSeekPosition;
         long requested = loader.requestedSeekPosition;
         // When the two positions are equal, both are cleared. When they differ, only the pending
         // one is cleared and a new seek to the requested position starts.
         if (pending == requested) {
            loader.pendingSeekPosition = -9223372036854775807L;
            loader.requestedSeekPosition = -9223372036854775807L;
            return;
         }
         loader.pendingSeekPosition = -9223372036854775807L;
         loader.seekTo(requested);
         return;
      }
      // With no seek pending, a position held for TCP is sought once the loader uses TCP, and then
      // cleared.
      long tcpSeekPosition = loader.pendingTcpSeekPosition;
      if (tcpSeekPosition != -9223372036854775807L && loader.usingTcp) {
         loader.seekTo(tcpSeekPosition);
         ((PeriodLoader) this.target).pendingTcpSeekPosition = -9223372036854775807L;
      }
   }

   public void onLoadFailure(String message, IOException cause) {
      ((PeriodLoader) target).preparationError = cause == null ? new IOException(message) : new IOException(message, cause);
   }

   /**
    * Pairs each incoming pointer with the state kept in target under its id, so each resolved
    * entry carries both current and previous uptime, position and down flag.
    */
   public ResolvedBatch produce(PointerBatch update, PositionMapper mapper) {
      Object removed = LongSparseMap.REMOVED;
      LongSparseMap previous = (LongSparseMap) this.target;
      List inputs = update.pointers;
      LongSparseMap changes = new LongSparseMap(inputs.size());
      int size = inputs.size();
      for (int index = 0; index < size; index++) {
         PointerInputEventData input = (PointerInputEventData) inputs.get(index);
         long id = input.id;
         int slot = ObjectsUtil.binarySearch(previous.keys, previous.size, id);
         Object value;
         // A missing id, or a slot marked REMOVED, counts as having no previous state.
         if (slot < 0 || (value = previous.values[slot]) == removed) {
            value = null;
         }
         EntryState state = (EntryState) value;
         long previousUptime;
         long previousPosition;
         boolean previousDown;
         // A pointer with no history gets previous uptime and position equal to its current ones
         // and previousDown false, so its first event reads as a fresh press.
         if (state == null) {
            previousUptime = input.uptime;
            previousPosition = input.position;
            previousDown = false;
         } else {
            previousUptime = state.uptime;
            previousDown = state.down;
            // The stored screen position is mapped to local coordinates through the given mapper.
            previousPosition = mapper.toLocal(state.screenPosition);
         }
         long changeId = input.id;
         changes.put(new ResolvedEntry(changeId, input.uptime, input.position, input.down, input.pressure, previousUptime, previousPosition, previousDown, input.type, input.historical, input.scrollDelta, input.originalPosition), changeId);
         boolean down = input.down;
         // Only pressed pointers keep state. On release, the slot is marked REMOVED and the map
         // flagged as having garbage, so the next press of that id starts with no history. For
         // example, if id 5 goes down at 100 and moves at 116, the move gets previous uptime 100
         // and previousDown true.
         if (down) {
            previous.put(new EntryState(input.uptime, input.screenPosition, down), id);
         } else {
            int removeSlot = ObjectsUtil.binarySearch(previous.keys, previous.size, id);
            if (removeSlot >= 0) {
               Object[] values = previous.values;
               if (values[removeSlot] != removed) {
                  values[removeSlot] = removed;
                  previous.garbage = true;
               }
            }
         }
      }
      return new ResolvedBatch(changes, update);
   }

   /**
    * Values are matched with equals. Removing from a set drops the key once the set is empty, and
    * a set left with one value stays a set. A single stored value that matches drops the key.
    * Returns false when the key or the value is absent.
    */
   public boolean removeValue(Object key, Object value) {
      HashStorage storage = (HashStorage) this.target;
      Object stored = storage.get(key);
      if (stored == null) {
         return false;
      }
      if (stored instanceof ValueSet) {
         ValueSet set = (ValueSet) stored;
         boolean wasRemoved = set.remove(value);
         if (wasRemoved && set.isEmpty()) {
            storage.remove(key);
         }
         return wasRemoved;
      }
      if (stored.equals(value)) {
         storage.remove(key);
         return true;
      }
      return false;
   }

   @Override
   public String toString() {
      // Kind 3 prints the holder and the keys of its resolved members map; every other kind uses
      // the inherited text.
      switch (kind) {
         case 3:
            {
               Holder holder = (Holder) this.target;
               return holder + ": " + ((Map) PositionResolver.resolve(holder.membersRef, Holder.properties[0])).keySet();
            }
         default:
            return super.toString();
      }
   }

   /**
    * Removes the value from every key, dropping each entry whose set becomes empty or whose single
    * value is that same object.
    */
   public void removeFromAll(Object value) {
      HashStorage storage = (HashStorage) this.target;
      // Scans the control bytes group by group and visits every occupied slot.
      long[] metadata = storage.metadata;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long word = metadata[group];
            // The mask has all high bits set only when every control byte has its high bit set and
            // its lowest bit clear. Occupied slots are those with a clear high bit, so such a
            // group has none and is skipped.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               // Each group has 8 slots except the last, which has 7, because the shifted
               // complement is 1 only when group equals lastGroup. With 3 metadata words,
               // lastGroup is 1, so group 0 checks 8 slots and group 1 checks 7.
               int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < slotsInGroup; slot++) {
                  if ((0xffL & word) < 128L) {
                     int index = (group << 3) + slot;
                     Object key = storage.keys[index];
                     Object stored = storage.values[index];
                     boolean empty;
                     if (stored instanceof ValueSet) {
                        ValueSet set = (ValueSet) stored;
                        set.remove(value);
                        empty = set.isEmpty();
                     } else {
                        empty = stored == value;
                     }
                     if (empty) {
                        storage.removeAt(index);
                     }
                  }
                  // Shifting brings the next slot's control byte into the low byte.
                  word >>= 8;
               }
               if (slotsInGroup != 8) {
                  return;
               }
            }
            // This catches the last group when the mask test skipped it.
            if (group == lastGroup) {
               return;
            }
            group++;
         }
      }
   }

   public ObjectWrapper(int kind, boolean flag) {
      // Sets only kind and leaves target null; the flag is ignored.
      this.kind = kind;
   }

   public ObjectWrapper(int kind) {
      this.kind = kind;
      // Creates the target that each kind's methods expect. Any kind not listed gets a
      // DefaultTarget.
      switch (kind) {
         case 9:
            target = new ByteReader();
            return;
         case 11:
            // The VariantFactory argument depends on whether the SDK level is 28 or higher.
            target = Build.VERSION.SDK_INT >= 28 ? new VariantFactory(9) : new VariantFactory(10);
            return;
         case 12:
            target = new JsonStringWriter();
            return;
         case 15:
            target = new LongSparseMap();
            return;
         case 22:
            target = new Stack<>();
            return;
         case 23:
            target = new LinkedHashSet<>();
            return;
         case 24:
            target = new MultiValueMap(26, false);
            return;
         case 27:
            {
               target = new HashStorage();
               return;
            }
         default:
            {
               target = new DefaultTarget();
               return;
            }
      }
   }

   public ObjectWrapper(int limit, ThrottleSpec spec) {
      // Kind 20 gets a Throttle with the given limit, which reset uses; the spec is ignored.
      this.kind = 20;
      target = new Throttle(limit);
   }

   public ObjectWrapper(int kind, Object target) {
      // Wraps a target built elsewhere, such as the PeriodLoader used by the load and timing
      // callbacks.
      this.kind = kind;
      this.target = target;
   }

   public ObjectWrapper(int sequence, String userAgent, String session) {
      // Starts a kind 24 header map, then adds User-Agent, CSeq and, when a session is given,
      // Session, in that order. The sequence number is written in decimal.
      this(24);
      addHeader("User-Agent", userAgent);
      addHeader("CSeq", String.valueOf(sequence));
      if (session != null) {
         addHeader("Session", session);
      }
   }

   /**
    * The process-wide image loader (kind 19): both memory-cache levels are made on first use, the
    * disk cache lies in the app's cache dir, and the registry and options are the defaults.
    */
   public static ObjectWrapper createImageCacheOwner(android.content.Context context) {
      // The third lazy value always yields null.
      return new ObjectWrapper(new LazyValue(() -> new TwoLevelMemoryCache(new StrongMemoryCache(), new WeakEntryCache())),
            new LazyValue(() -> new File(context.getCacheDir(), "image_cache")), new LazyValue(() -> null),
            new RegistryBuilder(null), new ConfigHolder(true, 4));
   }
}
