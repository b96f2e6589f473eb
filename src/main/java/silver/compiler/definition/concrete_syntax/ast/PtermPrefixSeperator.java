/*
 * Models a syntax terminal modifier node with one child, sep, declared as a String and held at
 * runtime as a StringCatter that is forced on first access and then cached. The node's one
 * attribute equation makes a Pjust over the as-is lazy sep child and sets it as the base value of
 * the prefixSeperator collection attribute. That equation is kept in a static table shared by
 * every node, so initProductionAttributeDefinitions has to run before getSynthesized can return
 * it. The node never forwards. Prodleton rebuilds nodes from ASTs or plain child arrays, and
 * Factory builds them from a child array and reports the String to SyntaxTerminalModifier type.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PtermPrefixSeperator extends NSyntaxTerminalModifier {

  /*
   * Children
   */

  
   public static final int i_sep = 0;

  /**
   * One entry per child; the length of 1 matches sep at index i_sep.
   */
  public static final String[] childTypes = {null};


  /**
   * Local attribute count from Init, which sizes each per-local table below; keys given to
   * getLocal, getLocalDecSite and the other local lookups must be smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrefixSeperator;
  public static final String[] occurs_local = new String[num_local_attrs];
  

  /**
   * Indexed by the nonterminal's inherited and synthesized attribute numbers; as static arrays
   * they are shared across every PtermPrefixSeperator instance.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
  /**
   * One slot per child for sep; none is filled here, so lookups for child 0 give null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  // Context-related attributes
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Trans-related attributes
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  

  /**
   * Starts as the value passed to the constructor and is replaced by the demanded StringCatter
   * once getChild_sep runs.
   */
  private Object child_sep;

  /**
   * The origin argument is dropped; only isUniqueInvocation is handed to the superclass, and the
   * shorter constructors chain here.
   */
  public PtermPrefixSeperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sep) {
    super(isUniqueInvocation);
    this.child_sep = c_sep;
  }

  /**
   * Uses isUniqueInvocation false; the two constructors below pass origin null into this one.
   */
  public PtermPrefixSeperator(final NOriginInfo origin, final Object c_sep) {
    this(origin, false, c_sep);
  }

  public PtermPrefixSeperator(final boolean isUniqueInvocation, final Object c_sep) {
    this(null, isUniqueInvocation, c_sep);
  }

  public PtermPrefixSeperator(final Object c_sep) {
    this(null, c_sep);
  }

  /**
   * Demands the stored value and writes the StringCatter back into child_sep, so the forcing
   * happens once and getChildLazy afterwards returns the forced value.
   */
  public final StringCatter getChild_sep() {
    final StringCatter result = Util.<StringCatter>demand(child_sep);
    child_sep = result;
    return result;
  }


  /**
   * Forces sep; an index other than 0 returns null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_sep();
    default:
      return null;
    }
  }

  /**
   * Returns child_sep without forcing it, so before any getChild_sep call this can be the raw
   * constructor argument.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_sep;
    default:
      return null;
    }
  }

  /**
   * sep has no decoration site, so null comes back for every index.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }


  /**
   * Reads the shared table, in which the prefixSeperator slot is null until
   * initProductionAttributeDefinitions has filled it.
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
   * Nothing about decoration is stored on the node, so undecorating returns the node itself.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable when a caller disregards hasForward returning false; it always throws.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator erroneously claimed to forward");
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
    return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator";
  }

  /**
   * Forces sep and requires its runtime type to unify with the String base type; failure or a
   * SilverException surfaces as a TraceException naming child sep, and on success the fixed
   * SyntaxTerminalModifier type comes back.
   */
  @Override
  public final TypeRep getType() {
    try {
    { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sep()))) {throw new SilverInternalError("Unification failed."); } }
    }
    catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'sep' of production 'silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
  }

  

  /**
   * Makes the CAprefixSeperator collection attribute only if its slot is empty, so one instance
   * survives repeated calls, and resets its base to the Lazy below each time.
   */
  static void initProductionAttributeDefinitions() {
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprefixSeperator(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
      // Hands child 0 over via childAsIsLazy, so sep is not demanded when the Pjust is built;
      // every evaluation creates a new Pjust.
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (new Pjust(false, context.childAsIsLazy(i_sep)));
      }
    }
    );
  }

  /**
   * One shared instance, the same object getProdleton returns for every node.
   */
  public static final RTTIManager.Prodleton<PtermPrefixSeperator> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PtermPrefixSeperator> {

    /**
     * Validates in order that the requested type unifies with SyntaxTerminalModifier, that exactly
     * one child AST is given and that there are no annotations, then reifies child 0 as a String.
     */
    @Override
    public PtermPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator AST."); }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Against an empty expected array any annotation fails, e.g. names {"a"} produce an error
      // reporting "no" expected and a received.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_sep = null;
      // A failure reifying child 0 is rethrown naming the production, child sep, child count 1 and
      // index 0.
      try {
        c_sep = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator", "sep", 1, 0, s);
      }
      return new PtermPrefixSeperator(c_sep);
    }

    /**
     * Reads children[0] as sep and ignores annos, so the array must hold at least one element.
     */
    @Override
    public PtermPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_sep = children[counter];
      ++counter;
      counter = 0;
      return new PtermPrefixSeperator(c_sep);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() {
      return NSyntaxTerminalModifier.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: one String child named sep producing a SyntaxTerminalModifier.
      return "top::SyntaxTerminalModifier ::= sep::String ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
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
  };

  @Override
  public RTTIManager.Prodleton<PtermPrefixSeperator> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory producing PtermPrefixSeperator nodes under their nonterminal type.
   */
  public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
    /**
     * Builds the node from children[0] alone; originCtx and annotations are not passed on.
     */
    @Override
    public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtermPrefixSeperator(children[0]);
    }

    /**
     * Applies a one-argument function type to String and then to SyntaxTerminalModifier, matching
     * the signature given by getTypeUnparse.
     */
    @Override
    public final AppTypeRep getType() { {
      return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[]{})), (new BaseTypeRep("String")))), (new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier")));
    } }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator";
    }
  }

}
