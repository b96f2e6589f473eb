/*
 * Represents the terminal modifier written 'association' '=' 'right' as a node with three children
 * and one location annotation. Each child field starts out holding whatever the creator passed
 * (possibly a thunk); the typed accessors force it and store the forced value back. Attribute
 * definitions live in static tables shared by every instance, which
 * initProductionAttributeDefinitions fills: unparse gives fixed text, terminalModifiers adds one
 * right-association entry, and errors starts empty. The Prodleton rebuilds a node from reflected
 * ASTs after checking the result type, the child count and the annotation names. The Factory
 * builds one straight from argument arrays.
 */
package silver.compiler.definition.concrete_syntax;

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

import silver.compiler.definition.concrete_syntax.ast.PtermAssociation;
import silver.compiler.definition.core.TEqual_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class PterminalModifierRight extends NTerminalModifier {
  // Child indices
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i__G_0 = 2;
  public static final String[] childTypes = { null, null, null };
  /**
   * Every local-attribute table below is sized by this count from Init, so indices used with
   * getLocal and related methods must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRight;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer arrays have one slot per child (three); their inner arrays are not created here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each field holds either the value passed at construction or, after its accessor has run, the
   * forced value.
   */
  private Object association;
  private Object equal;
  private Object right;
  
  // The constructor
  public PterminalModifierRight(final NOriginInfo origin, final boolean isUniqueInvocation, final Object association, final Object equal, final Object right, final Object location) {
    super(isUniqueInvocation, location);
    this.association = association;
    this.equal = equal;
    this.right = right;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PterminalModifierRight(final NOriginInfo origin, final Object association, final Object equal, final Object right, final Object location) {
    this(origin, false, association, equal, right, location);
  }
  /**
   * Passes a null origin.
   */
  public PterminalModifierRight(final boolean isUniqueInvocation, final Object association, final Object equal, final Object right, final Object location) {
    this(null, isUniqueInvocation, association, equal, right, location);
  }
  /**
   * Uses both defaults: null origin and isUniqueInvocation false.
   */
  public PterminalModifierRight(final Object association, final Object equal, final Object right, final Object location) {
    this(null, association, equal, right, location);
  }
  
  // Accessors for children
  public final TAssociation_kwd getChild__G_2() {
    // Util.demand forces the stored value. Writing the result back means later calls skip
    // evaluation. If the value is not the expected terminal type, the cast throws
    // ClassCastException.
    final Object undecorated = association;
    final TAssociation_kwd result = (TAssociation_kwd)Util.demand(undecorated);
    association = result;
    return result;
  }
  public final TEqual_t getChild__G_1() {
    final Object undecorated = equal;
    final TEqual_t result = (TEqual_t)Util.demand(undecorated);
    equal = result;
    return result;
  }
  public final TRight_kwd getChild__G_0() {
    final Object undecorated = right;
    final TRight_kwd result = (TRight_kwd)Util.demand(undecorated);
    right = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i__G_2: {
        return getChild__G_2();
      }
      case i__G_1: {
        return getChild__G_1();
      }
      case i__G_0: {
        return getChild__G_0();
      }
      default: break;
    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_2: {
        return association;
      }
      case i__G_1: {
        return equal;
      }
      case i__G_0: {
        return right;
      }
      default: break;
    }
    return null;
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: break;
    }
    return null;
  }
  
  // Number of children
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table. A slot that initProductionAttributeDefinitions did not fill
    // returns null.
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
  
  // Attributes controlling 'undecoration'
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  
  // No forward production
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this method means the caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalModifierRight erroneously claimed to forward");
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
    return "silver:compiler:definition:concrete_syntax:terminalModifierRight";
  }
  
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Association_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRight'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRight'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRight'", e);
    }
    
    // The production has no type variables, so once all three checks pass the result is always
    // this base type.
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
  }
  
  // Initializers
  
  static void initProductionAttributeDefinitions() {
    {
      // Unparsing ignores the children and always yields the same fixed text.
      synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new StringCatter("association = right");
        }
      };
    }
    
    {
      // The collection attribute object is created only if the slot is still empty, so an object
      // already installed there is kept. setBase then supplies this production's own contribution.
      if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
        synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
      }
      ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Builds a one-element list: a cons of a thunked head onto nil. The OriginContext is
          // built from the node being decorated.
          return Pcons.
            invoke(new OriginContext(context.getNode(), null),
                   new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The association value is built only when the list head is demanded, not when the
              // list is built.
              return
                new PtermAssociation(
                  false,
                  new StringCatter("right"));
            
                }
              }),
                   ConsCell.nil
            );
        }
      });
    }
    
    {
      // Follows the same create-if-absent pattern as terminalModifiers.
      if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
        synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
      }
      ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      });
    }
  }
  
  /**
   * Shared instance that getProdleton returns for every node.
   */
  public static final RTTIManager.Prodleton<PterminalModifierRight> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierRight> {
    
    @Override
    public PterminalModifierRight reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This length check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      // location is the only annotation, so its AST is expected at index 0.
      final int ia_silver_core_location = 0;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
      // Unification can bind type variables in resultType. If it fails, the error names both
      // types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifierRight AST.");
      }
      // Exactly three child ASTs are accepted; any other count raises a SilverError.
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierRight expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs exactly one name, and it must match; no other list is accepted,
      // including an empty one.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierRight expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each block below reifies one child from childASTs[0], [1] and [2] in turn. A failure
      // raises ChildReifyTraceException carrying the child's name, the child count and the index.
      Object association = null;
      Object equal;
      {
        Object _tmp_child_ASSOCIATION = null;
        try {
          
          _tmp_child_ASSOCIATION = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Association_kwd"), childASTs[0]);
          equal = null;
          
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRight", "_G_2", 3, 0, e);
        }
        association = _tmp_child_ASSOCIATION;
      }
      Object right;
      {
        Object _tmp_child_EQUAL = null;
        try {
          
          _tmp_child_EQUAL = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
          right = null;
          
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRight", "_G_1", 3, 1, e);
        }
        equal = _tmp_child_EQUAL;
      }
      Object location;
      {
        Object _tmp_child_RIGHT = null;
        try {
          
          _tmp_child_RIGHT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd"), childASTs[2]);
          location = null;
          
        } catch(SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRight", "_G_0", 3, 2, e);
        }
        right = _tmp_child_RIGHT;
      }
      {
        Object _tmp_anno_silver_core_location = null;
        try {
          // The location annotation is reified as silver:core:Location. A failure is reported with
          // the annotation's name instead of a child index.
          _tmp_anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch(SilverException e) {
          throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRight", "silver:core:location", e);
        };
        location = _tmp_anno_silver_core_location;
      }
      // Builds the node through the four-argument constructor, so origin is null and
      // isUniqueInvocation is false.
      return new PterminalModifierRight(association, equal, right, location);
    }
    
    @Override
    public PterminalModifierRight constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children in index order, then restarts at 0 for the annotations. There
      // is no length check, so arrays that are too short throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object association = children[counter];
      counter++;
      final Object equal = children[counter];
      counter++;
      final Object right = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PterminalModifierRight(association, equal, right, location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:terminalModifierRight";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() {
      return NTerminalModifier.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text that reports and diagnostics use to describe this production.
      return "top::TerminalModifier ::= 'association' '=' 'right' ";
    }
    
    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and with the child-count check in reify.
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      // Must agree with the single expected annotation name in reify.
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
  public RTTIManager.Prodleton<PterminalModifierRight> getProdleton() {
    return prodleton;
  }
  
  // Factory for nodes built by this production
  public static final NodeFactory<NTerminalModifier> factory = new Factory();
  public static final class Factory extends NodeFactory<NTerminalModifier> {
    public Factory() {}
    
    @Override
    public final NTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads the children by position in the same index order. Only the first annotation is read.
      return new PterminalModifierRight(children[0], children[1], children[2], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // The curried type of the constructor function: a three-argument function with a named
      // location parameter, applied in turn to the three child types, then to Location, and
      // finally to the TerminalModifier result. The nesting order must follow the child index
      // order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Association_kwd")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:terminalModifierRight";
    }
  }
}
