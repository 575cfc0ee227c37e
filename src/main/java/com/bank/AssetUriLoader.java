package com.bank;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements ModelLoader {
    public final AssetManager assetManager;
    /**
     * Held as Object and cast back to AssetFetcherFactory in buildLoadData; the constructor only
     * stores an AssetFetcherFactory here.
     */
    public final Object factory;

    @Override
    public final boolean canHandle(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public static final class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new ParcelFileDescriptorFetcher(assetManager, path);
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assetManager = assetManager;
        this.factory = assetFetcherFactory;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull EncodeOptions encodeOptions) {
        Uri uri = (Uri) obj;
        return new ModelLoader.LoadData<>(new ObjectKey(uri), ((AssetFetcherFactory) this.factory).buildFetcher(this.assetManager, uri.toString().substring(22)));
    }

    public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new StreamAssetFetcher(assetManager, path);
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }
}
