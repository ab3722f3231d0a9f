// Stand-in for Glide's ModelLoaderFactory as the decompiled code names it (RendererFactory), which
// unnamed.SwitchDelegate implements: builds a model loader.
package unnamed;

public interface RendererFactory {

    ModelRenderer createRenderer(MultiModelLoaderFactory factory);
}
