// Stand-in for Glide's ModelLoader as the decompiled code names it (ModelRenderer): a loader of one
// model type.
package unnamed;

public interface ModelRenderer {
}
