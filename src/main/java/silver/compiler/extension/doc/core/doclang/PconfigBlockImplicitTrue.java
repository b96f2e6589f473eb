/*
 * Represents one node of a documentation-comment tree: a config block made of a config token,
 * whitespace, an identifier `param` and more whitespace, plus a `silver:core:location` annotation.
 * Its meaning comes by forwarding to a `PconfigBlock` that keeps the same four children and adds
 * an empty equals token, empty whitespace and a keyword value whose text is `true`. Children are
 * held as given and are demanded on first access, after which the result replaces the stored
 * object. Attribute tables are static and shared by every instance, while `Prodleton` and
 * `Factory` build instances from reflected ASTs or from positional arrays.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PconfigBlockImplicitTrue extends NDclCommentBlock {

  /**
   * Child slot indices used by `getChild`, `getChildLazy` and `evalForward`: 0 is the config
   * token, 1 the whitespace before, 2 the `param` identifier, 3 the whitespace after; the `_G_`
   * names are kept as they stand.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_param = 2;
  public static final int i__G_0 = 3;
  /**
   * One entry per child, all null, matching the four slots above.
   */
  public static final String[] childTypes = 
  {null, null, null, null};
  private Object child_config;
  private Object child_whitespaceBefore;
  private Object child_param;
  private Object child_whitespaceAfter;
  /**
   * Number of local attributes this production has; it sizes every `local*` table below, so all of
   * them share one index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_configBlockImplicitTrue;
  /**
   * One entry of -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = 
  {-1, -1, -1, -1};
  /**
   * These tables are static, so every instance of the production reads the same entries; the
   * inherited and synthesized ones are sized by the counts that `NDclCommentBlock` declares.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * Outer length 4 gives one row per child slot, indexed by the `i_` constants.
   */
  public static final Lazy[][] childInheritedAttributes = 
  new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = 
  new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final String[] occurs_local =
  new String[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Main constructor: only the location annotation and the uniqueness flag go to the superclass,
   * and each child object is stored unevaluated until a getter demands it.
   */
  public PconfigBlockImplicitTrue(final NOriginInfo origin, final boolean isUniqueInvocation,
      final Object c_config, final Object c_whitespaceBefore, final Object c_param,
      final Object c_whitespaceAfter, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_config = c_config;
    child_whitespaceBefore = c_whitespaceBefore;
    child_param = c_param;
    child_whitespaceAfter = c_whitespaceAfter;
  }
  /**
   * Defaults `isUniqueInvocation` to false.
   */
  public PconfigBlockImplicitTrue(final NOriginInfo origin, final Object c_config, final Object c_whitespaceBefore,
      final Object c_param, final Object c_whitespaceAfter, final Object a_silver_core_location) {
    this(origin, false, c_config, c_whitespaceBefore, c_param, c_whitespaceAfter, a_silver_core_location);
  }
  /**
   * Defaults the origin to null.
   */
  public PconfigBlockImplicitTrue(final boolean isUniqueInvocation, final Object c_config,
      final Object c_whitespaceBefore, final Object c_param, final Object c_whitespaceAfter,
      final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_config, c_whitespaceBefore, c_param, c_whitespaceAfter, a_silver_core_location);
  }
  /**
   * Defaults both the origin (null) and `isUniqueInvocation` (false); this is the form that
   * `reify`, `constructDirect` and `Factory` call.
   */
  public PconfigBlockImplicitTrue(final Object c_config, final Object c_whitespaceBefore, final Object c_param,
      final Object c_whitespaceAfter, final Object a_silver_core_location) {
    this(null, c_config, c_whitespaceBefore, c_param, c_whitespaceAfter, a_silver_core_location);
  }
  /**
   * Forces the stored child through `Util.demand` and writes the result back, so later calls and
   * `getChildLazy` see the evaluated token rather than the original wrapper; the cast fails if the
   * child is not a `TConfig_t`.
   */
  public final TConfig_t getChild__G_3() {
    final TConfig_t result = (TConfig_t)Util.demand(child_config);
    child_config = result;
    return result;
  }
  public final TWhitespace_t getChild__G_2() {
    final TWhitespace_t result = (TWhitespace_t)Util.demand(child_whitespaceBefore);
    child_whitespaceBefore = result;
    return result;
  }
  public final TId_t getChild_param() {
    final TId_t result = (TId_t)Util.demand(child_param);
    child_param = result;
    return result;
  }
  public final TWhitespace_t getChild__G_0() {
    final TWhitespace_t result = (TWhitespace_t)Util.demand(child_whitespaceAfter);
    child_whitespaceAfter = result;
    return result;
  }
  /**
   * Dispatches by slot index to the forcing getters; any index outside 0..3 yields null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i__G_3: return getChild__G_3();
      case i__G_2: return getChild__G_2();
      case i_param: return getChild_param();
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns whatever is currently stored without forcing it, which is the evaluated value if a
   * getter has already run and the original object otherwise.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_3: return child_config;
      case i__G_2: return child_whitespaceBefore;
      case i_param: return child_param;
      case i__G_0: return child_whitespaceAfter;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Index lookups into the shared tables; an out-of-range index throws
   * `ArrayIndexOutOfBoundsException`.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * The node is its own undecorated form.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  /**
   * Always true, so the runtime asks `evalForward` for the tree that supplies any attribute this
   * production does not define.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds the forward tree. The four original children are passed as-is through `childAsIsLazy`
   * in their slot order, and every added child is wrapped in a `Thunk`, so nothing is built until
   * the forward tree demands it.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PconfigBlock(false, context.childAsIsLazy(i__G_3),
        context.childAsIsLazy(i__G_2), context.childAsIsLazy(i_param), context.childAsIsLazy(i__G_0),
        new Thunk<Object>( new Thunk.Evaluable<Object>() {
          // Equals token with empty text; `PbogusLoc` gives it a location that is not tied to the
          // source, with this node recorded as the origin.
          public final Object eval() {
            return new TEquals_t( new StringCatter(""), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }
        }), new Thunk<Object>( new Thunk.Evaluable<Object>() {
          // Empty whitespace token that follows the equals token in the forward tree.
          public final Object eval() {
            return new TWhitespace_t( new StringCatter(""), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }
        }), new Thunk<Object>( new Thunk.Evaluable<Object>() {
          // Keyword value node whose token text is `true`, so the forward tree holds an explicit
          // `true` value where none was written.
          public final Object eval() {
            return new PkwdValue(false, new Thunk<Object>( new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new TConfigValueKeyword_t( new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
              }
            }), new Thunk<Object>( new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The value node gets the location annotation of the term that was decorated, that
                // is, this block's own source location.
                return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            })
            );
          }
        }), new Thunk<Object>( new Thunk.Evaluable<Object>() {
          // Location annotation for the forwarded `PconfigBlock` itself, read the same way as for
          // the value node above, so both carry this node's location.
          public final Object eval() {
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }
        ));
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue";
  }
  /**
   * Forces all four children and unifies each runtime type with its expected token type. A failed
   * unification raises `SilverInternalError`, which is wrapped with any other `SilverException` in
   * a `TraceException` naming the child, and the checks run in slot order, so the first bad child
   * is the one reported.
   */
  @Override
  public final common.TypeRep getType() {
    {
      try {
        if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t"), 
        Reflection.getType(getChild__G_3()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
      }
      try {
        if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), 
        Reflection.getType(getChild__G_2()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
      }
      try {
        if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), 
        Reflection.getType(getChild_param()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child 'param' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
      }
      try {
        if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), 
        Reflection.getType(getChild__G_0()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
      }
      // Reached only when all four checks pass; the result is the nonterminal type, which has no
      // type parameters.
      return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
    }
  }
  /**
   * Empty, so this production adds no attribute definitions to the static tables.
   */
  static void initProductionAttributeDefinitions() {
  }
  /**
   * One shared instance that carries this production's reflection metadata, returned by
   * `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PconfigBlockImplicitTrue> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PconfigBlockImplicitTrue> {
    public Prodleton() {}
    /**
     * Rebuilds a node from a reflected AST. It checks the requested type, the child count and the
     * annotation names, in that order, before reifying anything. Each child is then reified
     * against its expected token type.
     */
    @Override
    public PconfigBlockImplicitTrue reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int locationIdx = 0; // Where annotation:'silver:core:location' belongs, if present.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      // `resultType` must unify with `DclCommentBlock`; for example, a request for another
      // nonterminal fails here with a message naming both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue AST.");
      }
      // Exactly four child ASTs are required; three or five raise a `SilverError` that reports the
      // count actually received.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // `Arrays.equals` requires the exact sequence `{"silver:core:location"}`, so a missing
      // annotation, an extra one or a different name is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_config = null;
      // A failure in any child is rethrown as a `ChildReifyTraceException` carrying the production
      // name, the child name, the total count 4 and that child's index.
      try {
        c_config = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t") /*_G_3*/, childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "_G_3", 4, 0, e);
      }
      Object c_whitespaceBefore = null;
      try {
        c_whitespaceBefore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t") /*_G_2*/, childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "_G_2", 4, 1, e);
      }
      Object c_param = null;
      try {
        c_param = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t") /*param*/, childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "param", 4, 2, e);
      }
      Object c_whitespaceAfter = null;
      try {
        c_whitespaceAfter = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t") /*_G_0*/, childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "_G_0", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is read from slot 0, which is the only annotation the check above allows.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location") /*silver:core:Location*/, annotationASTs[locationIdx]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "silver:core:location", e);
      }
      return new PconfigBlockImplicitTrue(c_config, c_whitespaceBefore, c_param, c_whitespaceAfter, a_silver_core_location);
    }
    /**
     * Takes children and annotations purely by position, with no type or length checks: children
     * must hold at least four entries in slot order and annos at least one, the location; shorter
     * arrays throw `ArrayIndexOutOfBoundsException`.
     */
    @Override
    public PconfigBlockImplicitTrue constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_config = children[counter];
      counter += 1;
      final Object c_whitespaceBefore = children[counter];
      counter += 1;
      final Object c_param = children[counter];
      counter += 1;
      final Object c_whitespaceAfter = children[counter];
      counter += 1;
      // The counter restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter += 1;
      return new PconfigBlockImplicitTrue(c_config, c_whitespaceBefore, c_param, c_whitespaceAfter, a_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue";
    }
    @Override
    public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }
    /**
     * Readable signature: the result `top` is a `DclCommentBlock`, and only the third child has a
     * name.
     */
    @Override
    public String getTypeUnparse() {
      return "top::DclCommentBlock ::= Config_t Whitespace_t param::Id_t Whitespace_t ";
    }
    @Override
    public int getChildCount() {
      return 4;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PconfigBlockImplicitTrue> getProdleton() {
    return prodleton;
  }
  /**
   * Shared factory that builds this production from positional arrays.
   */
  public static final NodeFactory<NDclCommentBlock> factory = new Factory();
  public static final class Factory extends NodeFactory<NDclCommentBlock> {
    public Factory() {}
    /**
     * Uses the same positional layout as `constructDirect`: `children[0..3]` in slot order and
     * `annotations[0]` as the location.
     */
    @Override
    public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconfigBlockImplicitTrue(children[0], children[1], children[2], children[3], annotations[0]);
    }
    /**
     * Curried function type. The innermost `FunctionTypeRep` declares four positional parameters
     * and one named `location`, and it is applied in turn to `Config_t`, `Whitespace_t`, `Id_t`,
     * `Whitespace_t`, `Location` and finally the `DclCommentBlock` result, six applications in
     * all.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue";
    }
  }
}
